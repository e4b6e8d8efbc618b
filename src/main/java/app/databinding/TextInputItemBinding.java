/*
 * Abstract binding for an input row made of an edit field, its layout wrapper, an icon and a
 * label, with a click-listener variable and a text variable whose setters a subclass implements.
 * The static inflate methods build the layout through ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputItemBinding extends ViewDataBinding{

    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    /**
     * Protected so subclasses that implement the setters can keep the latest values here; both
     * start as null.
     */
    @Nullable
    protected View.OnClickListener mClickListener;
    @Nullable
    protected String mText;

    protected TextInputItemBinding(@Nullable final Object bindingComponent, @NonNull final View view, final int localFieldCount, @NonNull final TextInputEditText inputField, @NonNull final TextInputLayout inputLayout, @NonNull final ImageView iconView, @NonNull final TextView labelView){
        super(bindingComponent, view, localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @NonNull
    @Deprecated
    public static TextInputItemBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object bindingComponent){
        // The cast succeeds only if the binding created for this layout extends this class. With
        // attachToParent false, adding the root to viewGroup is left to the caller.
        return (TextInputItemBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558505, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setClickListener(@Nullable final View.OnClickListener listener);

    public abstract void setText(@Nullable final String text);

    @NonNull
    public static TextInputItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent){
        // Uses whatever default DataBindingComponent DataBindingUtil currently holds, which can be
        // null.
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
