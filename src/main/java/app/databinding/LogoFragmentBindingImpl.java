package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout-land/fragment_logo. The landscape layout holds the same views, bindings and
 * ids as the portrait one (binding_1..8, header and footer at 9 and 10, the ids at 11..15), so it is
 * bound as LogoFragmentBinding binds the portrait layout.
 */
public class LogoFragmentBindingImpl extends LogoFragmentBinding {

    public LogoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
