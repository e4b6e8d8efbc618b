/*
 * Declares the binding contract for a footer with three buttons. Subclasses keep each button's
 * text, visibility, click listener and, for the second and third buttons, enabled state in step
 * with values set through the setters. The constructor takes the three button views that the
 * layout has already located, and fixes them for the lifetime of the binding. The protected fields
 * hold the latest value given to each setter, and subclasses read them when they rebind.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SetupFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  /**
   * Every value field may be null, because each setter accepts null. What null means for a button
   * is decided by the subclass that applies the values.
   */
  protected OnClickListener mFirstButtonClickListener;

  protected String mFirstButtonText;

  protected Boolean mFirstButtonVisible;

  protected Boolean mSecondButtonEnabled;

  protected String mSecondButtonText;

  protected OnClickListener mSecondButtonClickListener;

  protected Boolean mSecondButtonVisible;

  protected Boolean mThirdButtonEnabled;

  protected String mThirdButtonText;

  protected Boolean mThirdButtonVisible;

  protected OnClickListener mThirdButtonClickListener;

  protected SetupFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton) {
    // The buttons are assigned once here and are final, so later code can use them without null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  /**
   * Each setter stores one value for the next rebind, and callers may pass null to any of them.
   */
  public abstract void setFirstButtonClickListener(@Nullable OnClickListener firstButtonClickListener);

  public abstract void setFirstButtonText(@Nullable String firstButtonText);

  public abstract void setFirstButtonVisible(@Nullable Boolean firstButtonVisible);

  public abstract void setSecondButtonEnabled(@Nullable Boolean secondButtonEnabled);

  public abstract void setSecondButtonText(@Nullable String secondButtonText);

  public abstract void setSecondButtonClickListener(@Nullable OnClickListener secondButtonClickListener);

  public abstract void setSecondButtonVisible(@Nullable Boolean secondButtonVisible);

  public abstract void setThirdButtonEnabled(@Nullable Boolean thirdButtonEnabled);

  public abstract void setThirdButtonText(@Nullable String thirdButtonText);

  public abstract void setThirdButtonVisible(@Nullable Boolean thirdButtonVisible);

  public abstract void setThirdButtonClickListener(@Nullable OnClickListener thirdButtonClickListener);
}
