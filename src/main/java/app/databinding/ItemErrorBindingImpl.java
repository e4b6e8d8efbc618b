package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of item_error as the data-binding mapper names it: ErrorListRowBindingImpl binds the
 * layout (binding_1..7, the six item_error_detail rows at 8..13) for ErrorListRowBinding.
 */
public class ItemErrorBindingImpl extends ErrorListRowBindingImpl {

    public ItemErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
