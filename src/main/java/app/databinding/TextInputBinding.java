/*
 * Declares the views and two nullable variables, a label text and a click listener, for the
 * multiline edit item layout, and inflates that layout through the data binding library. A
 * subclass implements both setters and the binding logic.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for generated databinding.
 * @see TextInputBindingImpl
 */
abstract public class TextInputBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both variables are nullable and held for a subclass to apply during binding.
     */
    @Nullable protected java.lang.String text;
    @Nullable protected android.view.View.OnClickListener clickListener;
    @NonNull public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull public final android.widget.ImageView iconView;
    @NonNull public final android.widget.TextView labelView;

    /**
     * Stores views that the subclass has already located and cast, each in the field of the same
     * name.
     */
    protected TextInputBinding(
            java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText inputField,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            android.widget.ImageView iconView,
            android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setText(@Nullable java.lang.String text);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Uses the library's default binding component; the overload below accepts one explicitly.
     */
    @NonNull
    public static TextInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TextInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the multiline edit layout and returns its binding, attaching it
        // to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galrelin.fishbowl.R.layout.item_config_multiline_edit, root, attachToRoot, component);
    }
}
