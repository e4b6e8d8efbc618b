/*
 * Declares the abstract data-binding class for the exchange setup screen. It holds final
 * references to the screen's views and to two included header and footer bindings, all handed in
 * once by a subclass constructor, plus the current ExchangeSetupViewModel. A subclass must
 * implement setViewModel, which stores into exchangeSetupViewModel. getViewModel then returns
 * whatever was last stored, or null before any call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel;

public abstract class ExchangeSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * Nested binding for the included footer layout; the subclass sets its button listeners and
   * enabled state rather than reaching into its views.
   */
  @NonNull
  public final SetupFooterBinding footerBinding;

  @NonNull
  public final SetupHeaderBinding2 headerBinding;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputLayout apiKeyInputLayout;

  @NonNull
  public final SwitchMaterial autoSyncSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView helperText;

  /**
   * Only the subclass's setViewModel writes this field. The generated text listeners and click
   * handlers read it at event time, so while it is null they do nothing.
   */
  protected ExchangeSetupViewModel exchangeSetupViewModel;

  protected ExchangeSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, LinearLayout buttonsLayout, TextInputLayout emailInputLayout,
      TextInputEditText emailInput, SetupFooterBinding footerBinding,
      SetupHeaderBinding2 headerBinding, ImageView helpIcon, ImageView infoIcon,
      TextInputLayout passwordInputLayout, ScrollView contentScroll, LinearLayout formLayout,
      TextInputLayout apiKeyInputLayout, SwitchMaterial autoSyncSwitch, TextView titleText,
      TextView subtitleText, TextView hintText, TextView helperText) {
    // The superclass receives the root view and the count of observable slots the subclass will
    // register (the Impl passes 8); the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.buttonsLayout = buttonsLayout;
    this.emailInputLayout = emailInputLayout;
    this.emailInput = emailInput;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.helpIcon = helpIcon;
    this.infoIcon = infoIcon;
    this.passwordInputLayout = passwordInputLayout;
    this.contentScroll = contentScroll;
    this.formLayout = formLayout;
    this.apiKeyInputLayout = apiKeyInputLayout;
    this.autoSyncSwitch = autoSyncSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.helperText = helperText;
  }

  public abstract void setViewModel(@Nullable ExchangeSetupViewModel exchangeSetupViewModel);

  @Nullable
  public ExchangeSetupViewModel getViewModel() {
    return exchangeSetupViewModel;
  }
}
