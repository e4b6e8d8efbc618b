/*
 * Declares the abstract binding for one error-list row: final references to the card, its
 * expandable detail layout, the level icon and five text views, plus the ErrorListRow held in
 * mRow. A subclass supplies setRow and the binding logic, and the static inflate methods create an
 * instance from R.layout.item_error, using the default DataBindingComponent when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.error.ErrorListRow;

public abstract class ErrorListRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView timeText;

  /**
   * Stored by the subclass's setRow and returned by getRow; null until a row is bound.
   */
  protected ErrorListRow mRow;

  protected ErrorListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, LinearLayout layout, AppCompatImageView levelIcon, TextView countText,
      TextView levelText, TextView messageText, TextView typeText, TextView timeText) {
    // _localFieldCount sizes the observer slots ViewDataBinding keeps for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.layout = layout;
    this.levelIcon = levelIcon;
    this.countText = countText;
    this.levelText = levelText;
    this.messageText = messageText;
    this.typeText = typeText;
    this.timeText = timeText;
  }

  public abstract void setRow(@Nullable ErrorListRow row);

  @Nullable
  public ErrorListRow getRow() {
    return mRow;
  }

  @NonNull
  public static ErrorListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding registered for it, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ErrorListRowBinding>inflateInternal(inflater, R.layout.item_error, root, attachToRoot, component);
  }
}
