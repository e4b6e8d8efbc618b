/*
 * Abstract binding that holds an included footer binding, an included header binding, a title view
 * and an icon, all set once in the constructor, plus the WelcomeViewModel field that getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.welcome.WelcomeViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {
  public final SetupFooterBinding footer;

  public final SetupHeaderBinding2 header;

  public final TextView title;

  public final ImageView icon;

  protected WelcomeViewModel mViewModel;

  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SetupFooterBinding footerBinding, SetupHeaderBinding2 headerBinding, TextView title,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footerBinding;
    this.header = headerBinding;
    this.title = title;
    this.icon = icon;
  }

  /**
   * getViewModel returns mViewModel as is, so it is null until an implementation of this method
   * stores one.
   */
  public abstract void setViewModel(WelcomeViewModel viewModel);

  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }
}
