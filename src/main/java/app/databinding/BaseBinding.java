/*
 * Gives view bindings a shared abstract parent that passes its constructor arguments unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int numBindings) {
        super(bindingComponent, root, numBindings);
    }
}
