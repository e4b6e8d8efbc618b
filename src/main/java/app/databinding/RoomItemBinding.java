/*
 * Declares the views and variables of a room list item (a room, a selected flag and a click
 * listener), with abstract setters for a subclass and getters that return the stored values. The
 * static inflate methods build the binding from a fixed layout resource, and the three-argument
 * overload supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.Room;

public abstract class RoomItemBinding extends ViewDataBinding {

  // views
  public final LinearLayout container;

  public final TextView titleText;

  // variables
  protected Room room;

  /**
   * A Boolean object rather than a primitive, so it can be null until setSelected is called.
   */
  protected Boolean selected;

  protected View.OnClickListener clickListener;

  protected RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = title;
  }

  public static RoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal's generic return type lets the result be returned as RoomItemBinding without
    // an explicit cast. The layout must be bound to a RoomItemBinding subclass, or the implicit
    // cast throws.
    return ViewDataBinding.inflateInternal(inflater, 2131558512, root, attachToRoot, component);
  }

  public abstract void setRoom(Room room);

  public abstract void setSelected(Boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public Room getRoom() {
    return room;
  }

  public Boolean getSelected() {
    return selected;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
