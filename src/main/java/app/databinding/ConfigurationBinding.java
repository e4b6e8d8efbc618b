/*
 * Abstract binding base for a configuration screen made of a RecyclerView and an included footer.
 * It stores the view references and the view model, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelin.fishbowl.ui.config.ConfigurationViewModel;

public abstract class ConfigurationBinding extends ViewDataBinding {

    protected ConfigurationBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, SetupFooterBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.footerBinding = footer;
    }

    public abstract void setViewModel(@Nullable ConfigurationViewModel vm);

    @Nullable
    public ConfigurationViewModel getViewModel() {
        return viewModel;
    }


    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it is null until one is
     * set.
     */
    protected ConfigurationViewModel viewModel;

    // View Bindings
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SetupFooterBinding footerBinding;
}
