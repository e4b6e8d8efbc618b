/*
 * Declares the views and view-model variable shared by room screen bindings. A subclass fills the
 * fields through the constructor and implements setViewModel, while getViewModel returns whatever
 * was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel;

public abstract class Ms365RoomBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final TextView titleText;

  public final SetupFooterBinding header;

  public final SetupHeaderBinding2 footer;

  public final RecyclerView list;

  protected Ms365RoomViewModel viewModel;

  /**
   * Stores each view argument in its public final field, with title going to titleText. The first
   * three arguments are handed unchanged to ViewDataBinding.
   */
  protected Ms365RoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView title, SetupFooterBinding header,
      SetupHeaderBinding2 footer, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = title;
    this.header = header;
    this.footer = footer;
    this.list = list;
  }

  public abstract void setViewModel(Ms365RoomViewModel viewModel);

  public Ms365RoomViewModel getViewModel() {
    return viewModel;
  }
}
