/*
 * Declares the four view handles and the typed variable setters for a card layout with a root
 * container, a label and two text views, plus static helpers that inflate that layout. An
 * implementing subclass locates and casts the views and supplies the setters and the binding pass.
 * The protected fields hold the last device, event, formatter and click handler given to those
 * setters for the subclass to read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;

import org.joda.time.format.DateTimeFormatter;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final AppCompatTextView mLabel;
    @NonNull
    public final TextView mStartText;
    @NonNull
    public final TextView mEndText;

    /**
     * The views arrive already cast, and the subclass decides which slot of its binding array
     * feeds each one.
     */
    protected DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout Root
        , AppCompatTextView Label
        , TextView StartText
        , TextView EndText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = Root;
        this.mLabel = Label;
        this.mStartText = StartText;
        this.mEndText = EndText;
    }

    public static DeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // cast here to this type.
        return (DeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558500, root, attachToRoot, bindingComponent);
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);

    public abstract void setFormatter(DateTimeFormatter Formatter);

    public abstract void setDevice(Device Device);

    public abstract void setEvent(Event Event);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This always returns false, so no variable can be set by id and the typed setters are the
        // only way to supply values.
        return false;
    }

    /**
     * These hold the last values passed to the setters and are read by the subclass during
     * binding.
     */
    protected View.OnClickListener mClickHandler;
    protected Device mDevice;
    protected Event mEvent;
    protected DateTimeFormatter mFormatter;
}
