/*
 * Declares the binding for a PIN entry layout: an action button, the PIN text field and its input
 * layout, a lock icon and a message line. Its PinViewModel is set through setPinViewModel, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.pin.PinViewModel;

public abstract class PinBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputEditText pinInput;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextView messageText;

  protected PinViewModel pinViewModel;

  /**
   * The views must arrive in this order. The pinViewModel field stays null until a subclass
   * assigns it.
   */
  protected PinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextInputEditText pinInput, ImageView lockIcon,
      TextInputLayout pinInputLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.pinInput = pinInput;
    this.lockIcon = lockIcon;
    this.pinInputLayout = pinInputLayout;
    this.messageText = messageText;
  }

  public abstract void setPinViewModel(@Nullable PinViewModel pinViewModel);
}
