package fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galrelin.fishbowl.ui.base.BaseBottomSheetFragment;
import com.galrelin.fishbowl.ui.use.UseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.HiltViewModelFactories;
import flags.ContextChecks;
import support.util.Casts;
import support.util.Preconditions;
import support.util.Supplier;

/**
 * Base bottom sheet fragment that sets up the component context and injects {@link UseFragment}.
 */
public abstract class HiltUseBottomSheetFragment<T extends ViewDataBinding> extends BaseBottomSheetFragment<T> implements Supplier {
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextNameBefore84;

    private boolean wrapperNeeded;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeContext() {
        if (contextNameBefore84 == null) {
            contextNameBefore84 = FragmentComponentManager.createContextWrapper(super.B(), this);
            wrapperNeeded = ContextChecks.isGetContextFixDisabled(super.B());
        }
    }

    @Override
    public Context B() {
        if (super.B() == null && !wrapperNeeded) {
            return null;
        }
        initializeContext();
        return contextNameBefore84;
    }

    @Override
    public LayoutInflater K0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.K0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Provides the ComponentManager which holds this fragment's component.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new ComponentManager for this Fragment. Override for custom behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UseFragmentEntryPoint) get()).injectUseFragment((UseFragment) Casts.cast(this));
        }
    }

    @Override
    public void x0(Activity activity) {
        super.x0(activity);
        Preconditions.checkState(
                contextNameBefore84 == null || FragmentComponentManager.findActivity(contextNameBefore84) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void y0(Context context) {
        super.y0(context);
        initializeContext();
        inject();
    }
}
