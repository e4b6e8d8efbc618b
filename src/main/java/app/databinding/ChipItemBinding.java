/*
 * Declares a chip row binding made of a Chip, an ImageView icon and a TextView label, plus three
 * bindable values: the label text and two click listeners. The subclass's setters apply those
 * values to the views. Instances come from the static inflate methods, which pass a fixed layout
 * resource to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipItemBinding extends ViewDataBinding {

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    protected String mText;

    @Bindable
    protected View.OnClickListener mPrimaryClickListener;

    @Bindable
    protected View.OnClickListener mSecondaryClickListener;

    protected ChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip chip, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChipItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558502, root, attachToRoot, component);
    }

    public abstract void setText(@Nullable String aText);

    /**
     * The primary listener is attached to the chip. The secondary listener is attached to the icon
     * and also decides whether the icon is shown.
     */
    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);
}
