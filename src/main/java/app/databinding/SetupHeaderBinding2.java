/*
 * Abstract binding base for the setup header layout, which has a progress bar, a title and a value
 * text. Subclasses keep text, subtitle and busy in the protected fields and bind them to those
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.R;

public abstract class SetupHeaderBinding2 extends ViewDataBinding {

    protected SetupHeaderBinding2(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, TextView title, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleView = title;
        this.valueView = value;
    }

    @NonNull
    public static SetupHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetupHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates setup_header_new and casts the result, so that layout must produce a
        // SetupHeaderBinding2.
        return (SetupHeaderBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.setup_header_new, root, attachToRoot, component);
    }

    public abstract void setText(@Nullable String text);

    public abstract void setBusy(@Nullable Boolean busy);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * setTitle stores through setText, so there is no separate title state.
     */
    public void setTitle(@Nullable String title) { setText(title); }


    protected String text;
    protected String subtitle;
    protected Boolean busy;

    // View Bindings
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
}
