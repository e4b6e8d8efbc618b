// Impl of nav_header as the data-binding mapper names it: ChipTextBindingImpl binds its views.
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class NavHeaderBindingImpl extends ChipTextBindingImpl {

    public NavHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
