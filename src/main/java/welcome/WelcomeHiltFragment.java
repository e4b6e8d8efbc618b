/*
 * Base class for data-binding fragments that Dagger Hilt injects. On attach it wraps the host
 * context in a component context. It then creates its FragmentComponentManager lazily and uses the
 * generated component as a WelcomeEntryPoint to inject itself as a WelcomeFragment. getContext
 * returns the same wrapper, and layout inflation uses a component wrapper too. View models get
 * Hilt's default factory. onAttach must run before getContext can return a wrapper, and injection
 * happens at most once per instance.
 */
package welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galrelin.fishbowl.ui.base.BaseFragment;
import com.galrelin.fishbowl.ui.welcome.WelcomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import support.util.Casts;
import support.util.Preconditions;
import support.util.Supplier;

/**
 * Base fragment that sets up the component context and injects {@link WelcomeFragment}.
 */
public abstract class WelcomeHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements Supplier {
    private volatile FragmentComponentManager componentManager;

    /**
     * Component context wrapper; it is null until first built on attach and is then kept.
     */
    private ContextWrapper contextNameBefore84;

    /**
     * Set from the library flag; when true, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    private boolean wrapperNeeded;

    private final Object componentLock = new Object();

    /**
     * Makes inject run only once, even when more than one onAttach call reaches it.
     */
    private boolean injected = false;

    private void initializeContext() {
        // The wrapper is built only once, so a later attach keeps the first wrapper;
        // onAttach(Activity) checks that it belongs to the same activity.
        if (contextNameBefore84 == null) {
            contextNameBefore84 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, there is no host context, so
        // null is returned instead of a wrapper.
        if (super.getContext() == null && !wrapperNeeded) {
            return null;
        }
        initializeContext();
        return contextNameBefore84;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component wrapper gives inflated views the component context instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Provides the ComponentManager which holds this fragment's component.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check inside stops two threads from creating two managers.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt's view model factories are used for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection returns at once.
            injected = true;
            ((WelcomeEntryPoint) get()).injectWelcomeFragment((WelcomeFragment) Casts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity would keep a wrapper bound to the old
        // one, and this check rejects that.
        Preconditions.checkState(
                contextNameBefore84 == null || FragmentComponentManager.findActivity(contextNameBefore84) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() holds the new context when the
        // wrapper is built.
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
