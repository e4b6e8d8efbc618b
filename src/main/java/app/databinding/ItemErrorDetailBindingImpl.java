package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of item_error_detail as the data-binding mapper names it: DeviceInfoBinding2 binds the
 * layout (binding_1, binding_2) for SetupHeaderBinding, the type ErrorListRowBindingImpl includes it as.
 */
public class ItemErrorDetailBindingImpl extends DeviceInfoBinding2 {

    public ItemErrorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
