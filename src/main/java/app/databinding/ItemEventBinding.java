/*
 * Abstract binding for an event list item. It exposes the item's views as final fields and keeps
 * four item variables for a subclass to set: a click listener, a DateTimeFormatter, a Device and
 * an Event. It inflates itself through the data-binding library. This base class accepts no
 * variables through setVariable; the typed setters are abstract, so a concrete subclass must
 * supply them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;

import org.joda.time.format.DateTimeFormatter;

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  protected View.OnClickListener clickListener;

  protected DateTimeFormatter adapterHandler;

  protected Device device;

  protected Event event;

  // The impl (DeviceCardBindingImpl) keeps the variables and the root under these names.
  protected View.OnClickListener mClickListener;

  protected DateTimeFormatter mAdapterHandler;

  protected Device mDevice;

  protected Event mEvent;

  /**
   * Always the same object as rootLayout, assigned in the constructor, so code using either name
   * sees one view.
   */
  @NonNull
  protected final ConstraintLayout mboundView0;

  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, TextView titleText, TextView subtitleText,
      TextView detailText, ImageView iconImage, ConstraintLayout rootLayout, TextView statusText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.divider = divider;
    this.mboundView0 = rootLayout;
  }

  /**
   * Returns false for every id, so binding a variable by id has no effect at this level; the
   * abstract setters are the way in.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setAdapterHandler(@Nullable DateTimeFormatter adapterHandler);

  public abstract void setDevice(@Nullable Device device);

  public abstract void setEvent(@Nullable Event event);

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed item layout resource into parent, attaching only when
    // attachToParent is true, and returns its binding as this type.
    return ViewDataBinding.inflateInternal(inflater, 2131558499, parent, attachToParent, component);
  }
}
