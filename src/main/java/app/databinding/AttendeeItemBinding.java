/*
 * Declares the binding for a list row that shows one attendee: a single name text view plus a
 * bindable Attendee, with the view wiring done in AttendeeItemBindingImpl. Callers inflate through
 * the static inflate methods and then call setAttendee, since the generic setVariable route
 * accepts no variable id here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.Attendee;

public abstract class AttendeeItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameView;

    @Bindable
    protected Attendee mAttendee;

    protected AttendeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    @NonNull
    public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default binding component and delegates, so both overloads end in
        // the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AttendeeItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558501, root, attachToRoot, component);
    }

    public abstract void setAttendee(@Nullable Attendee attendee);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the attendee can only be supplied by calling setAttendee
        // directly.
        return false;
    }
}
