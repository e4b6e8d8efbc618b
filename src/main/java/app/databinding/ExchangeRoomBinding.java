/*
 * Holds, as final fields set once by the constructor, an auto-complete text field, its input
 * layout, an icon, a container, a title and two included header and footer bindings, plus the
 * ExchangeRoomViewModel that a subclass stores.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.exchange.ExchangeRoomViewModel;

public abstract class ExchangeRoomBinding extends ViewDataBinding {
  public final MaterialAutoCompleteTextView autoCompleteText;

  public final SetupFooterBinding footerBinding;

  public final SetupHeaderBinding2 headerBinding;

  public final ImageView icon;

  public final LinearLayout container;

  public final TextInputLayout inputLayout;

  public final TextView title;

  protected ExchangeRoomViewModel mViewModel;

  protected ExchangeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView autoCompleteText, SetupFooterBinding footerBinding,
      SetupHeaderBinding2 headerBinding, ImageView icon, LinearLayout container,
      TextInputLayout inputLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteText = autoCompleteText;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.icon = icon;
    this.container = container;
    this.inputLayout = inputLayout;
    this.title = title;
  }

  /**
   * ExchangeRoomBindingImpl stores the model here and schedules a rebind; getViewModel only
   * returns the field, so it is null before the first call.
   */
  public abstract void setViewModel(ExchangeRoomViewModel viewModel);

  public ExchangeRoomViewModel getViewModel() {
    return mViewModel;
  }
}
