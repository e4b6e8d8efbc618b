// Abstract binding of item_drawer: the views and variables AppDrawerAdapter and the impl
// DrawerItemBinding2 use.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.fishbowl.DrawerItem;

/**
 * Holds the four views of item_drawer and two protected variables, clickListener and item. The
 * impl's setters are left to store those variables and update the views.
 */
public abstract class DrawerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView badgeView;

    protected View.OnClickListener clickListener;

    protected DrawerItem item;

    protected DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelView, ImageView iconView, ConstraintLayout rootLayout, TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setItem(@Nullable DrawerItem item);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a generic setVariable call can never set item or
        // clickListener.
        return false;
    }

    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime chooses the impl class registered for item_drawer.
        return ViewDataBinding.inflateInternal(inflater, com.galrelin.fishbowl.R.layout.item_drawer, root, attachToRoot, component);
    }
}
