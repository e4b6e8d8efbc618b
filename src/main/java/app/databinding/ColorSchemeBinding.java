/*
 * Holds the views of one setup layout for data binding: eight colour option buttons, each an
 * included SetupButtonBinding, plus an included header and footer, together with the
 * ColorSchemeViewModel they show. A concrete subclass implements setColorSchemeViewModel and the
 * binding work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.config.ColorSchemeViewModel;

public abstract class ColorSchemeBinding extends ViewDataBinding {
  @NonNull
  public final SetupButtonBinding colorOption1;

  @NonNull
  public final SetupButtonBinding colorOption2;

  @NonNull
  public final SetupButtonBinding colorOption3;

  @NonNull
  public final SetupButtonBinding colorOption4;

  @NonNull
  public final SetupFooterBinding footerBinding;

  @NonNull
  public final SetupButtonBinding colorOption5;

  @NonNull
  public final SetupButtonBinding colorOption6;

  @NonNull
  public final SetupHeaderBinding2 headerBinding;

  @NonNull
  public final SetupButtonBinding colorOption7;

  @NonNull
  public final SetupButtonBinding colorOption8;

  protected ColorSchemeViewModel colorSchemeViewModel;

  /**
   * Ten of the view arguments share a few types, so they must come in exactly this order: options
   * 1 to 4, footer, options 5 and 6, header, then options 7 and 8. Swapping two SetupButtonBinding
   * arguments still compiles but wires the wrong view.
   */
  protected ColorSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SetupButtonBinding colorOption1, SetupButtonBinding colorOption2,
      SetupButtonBinding colorOption3, SetupButtonBinding colorOption4,
      SetupFooterBinding footerBinding, SetupButtonBinding colorOption5,
      SetupButtonBinding colorOption6, SetupHeaderBinding2 headerBinding,
      SetupButtonBinding colorOption7, SetupButtonBinding colorOption8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorOption1 = colorOption1;
    this.colorOption2 = colorOption2;
    this.colorOption3 = colorOption3;
    this.colorOption4 = colorOption4;
    this.footerBinding = footerBinding;
    this.colorOption5 = colorOption5;
    this.colorOption6 = colorOption6;
    this.headerBinding = headerBinding;
    this.colorOption7 = colorOption7;
    this.colorOption8 = colorOption8;
  }

  public abstract void setColorSchemeViewModel(@Nullable ColorSchemeViewModel colorSchemeViewModel);

  @Nullable
  public ColorSchemeViewModel getColorSchemeViewModel() {
    return colorSchemeViewModel;
  }
}
