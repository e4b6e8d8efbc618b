/*
 * Abstract base for a binding with two text values and an enabled flag, each set through an
 * abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SetupHeaderBinding extends ViewDataBinding {

    protected SetupHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPrimaryText(String primaryText);
    public abstract void setSecondaryText(String secondaryText);
    public abstract void setEnabled(Boolean enabled);

    /** Shows or hides the row (ErrorListRowBindingImpl's name for {@link #setEnabled}). */
    public void setVisible(boolean visible) {
        // The boolean is boxed, so setVisible never passes null to setEnabled.
        setEnabled(visible);
    }

    protected java.lang.Boolean enabled;
    protected java.lang.String secondaryText;
    protected java.lang.String primaryText;

}
