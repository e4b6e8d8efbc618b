/*
 * Declares the abstract binding for the Ms365 credentials setup screen: final references to the
 * submit button, the client id, client secret and tenant id input layouts, a scroll view, three
 * text views and two included section bindings, plus the Ms365CredentialsSetupViewModel. A
 * subclass implements setViewModel and the binding logic; getViewModel returns whatever that
 * subclass stored, or null before then.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupViewModel;

public abstract class Ms365CredentialsSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout clientIdLayout;

  @NonNull
  public final TextInputLayout clientSecretLayout;

  @NonNull
  public final TextInputLayout tenantIdLayout;

  /**
   * Included sections are exposed as their own binding objects, so their inner views are reached
   * through these fields.
   */
  @NonNull
  public final SetupFooterBinding helpSection;

  @NonNull
  public final SetupHeaderBinding2 progressSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Protected so the subclass's setViewModel can store the model that getViewModel returns.
   */
  protected Ms365CredentialsSetupViewModel viewModel;

  protected Ms365CredentialsSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, TextInputLayout clientIdLayout,
      TextInputLayout clientSecretLayout, TextInputLayout tenantIdLayout,
      SetupFooterBinding helpSection, SetupHeaderBinding2 progressSection, ScrollView scrollView,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.clientIdLayout = clientIdLayout;
    this.clientSecretLayout = clientSecretLayout;
    this.tenantIdLayout = tenantIdLayout;
    this.helpSection = helpSection;
    this.progressSection = progressSection;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable Ms365CredentialsSetupViewModel viewModel);

  @Nullable
  public Ms365CredentialsSetupViewModel getViewModel() {
    return viewModel;
  }
}
