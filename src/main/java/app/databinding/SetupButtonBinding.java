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

import com.google.android.material.button.MaterialButton;

/**
 * Base class for the binding of item_config_color: a colour setting (a swatch button that shows
 * the colour in {@code title}, the setting's name in {@code message}, an image), as
 * ColorSchemeFragment, ColorSchemeBinding2 and the impl ActionButtonBinding use it.
 * @see ActionButtonBinding
 */
public abstract class SetupButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @Bindable
    protected String title;

    @Bindable
    protected String message;

    @Bindable
    protected Boolean hideImage;

    @Bindable
    protected View.OnClickListener firstClickListener;

    @Bindable
    protected View.OnClickListener secondClickListener;

    protected SetupButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setHideImage(@Nullable Boolean hideImage);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    /** The click listener of the row (ColorSchemeBinding2 sets it under this name). */
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        setFirstClickListener(listener);
    }

    @NonNull
    public static SetupButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetupButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.galrelin.fishbowl.R.layout.item_config_color, root, attachToRoot, component);
    }
}
