/*
 * Base fragment that wires a LogoFragment into a dependency-injection component. On attach it
 * wraps the host context, lazily builds a FragmentComponentManager and injects the fragment once
 * through LogoFragmentInjector. getContext and onGetLayoutInflater hand out the wrapped context,
 * so lookups and inflated views see the component-aware one. The default ViewModel factory is
 * routed through DefaultViewModelFactories. Injection happens only after one of the onAttach
 * overloads has run.
 */
package config.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galrelin.fishbowl.ui.base.BaseFragment;
import com.galrelin.fishbowl.ui.config.LogoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import support.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLogoFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first attached context and then kept; onAttach(Activity) checks that it
     * still resolves to the activity being attached.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext returns the wrapper even after the base context has become null,
     * instead of returning null.
     */
    private boolean contextChecked;

    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads and any repeated attach call injectFragment, so this flag keeps
     * injection to a single run.
     */
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper; later calls keep it even if the base context has
     * changed.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attachment unless the context fix is disabled.
        if (super.getContext() == null && !contextChecked) return null;

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views inflated by this fragment resolve
        // against it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: once the manager is set, the lock is skipped; the second check
     * inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call during injection does
            // not inject again.
            injected = true;
            ((LogoFragmentInjector) generatedComponent()).injectLogoFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the same activity now being attached; otherwise the
        // fragment was reattached elsewhere and this throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because injection goes through
        // generatedComponent and its manager.
        ensureContextWrapper();
        injectFragment();
    }
}
