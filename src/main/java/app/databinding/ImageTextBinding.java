/*
 * Declares the icon and label views and a nullable text variable for the heading item layout, and
 * inflates that layout through the data binding library. A subclass implements setText and the
 * binding logic.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for generated databinding.
 * @see ImageTextBindingImpl
 */
abstract public class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Held for the subclass, which copies it into the label during binding.
     */
    @Nullable protected java.lang.String mText;
    @NonNull public final android.widget.ImageView icon;
    @NonNull public final android.widget.TextView label;

    protected ImageTextBinding(
            java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView icon,
            android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Uses the library's default binding component; the overload below takes a component
     * explicitly.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galrelin.fishbowl.R.layout.item_config_heading, root, attachToRoot, component);
    }

    /**
     * Implementations store the text and schedule a rebind rather than touching the label
     * directly.
     */
    public abstract void setText(@Nullable java.lang.String text);
}
