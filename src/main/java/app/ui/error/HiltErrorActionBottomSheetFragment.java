/*
 * Base for a bottom-sheet fragment that wires in Hilt injection. It wraps the fragment's context
 * and inflater, and routes the view-model factory through a per-fragment component. That component
 * is created lazily by a thread-safe component manager. Each onAttach overload calls ensureContext
 * before injectErrorAction, so the wrapper exists before members are injected. Injection itself
 * runs at most once per instance.
 */
package app.ui.error;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galrelin.fishbowl.ui.base.BaseBottomSheetFragment;
import com.galrelin.fishbowl.ui.error.ErrorActionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import support.util.Casts;
import support.util.Preconditions;
import support.util.Supplier;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltErrorActionBottomSheetFragment<T extends ViewDataBinding>
    extends BaseBottomSheetFragment<T> implements Supplier {
  /** Lets {@link #getContext()} return the wrapper even when the base context is null. */
  private boolean contextInjected;
  /** The {@link ContextWrapper} for {@link HiltErrorActionBottomSheetFragment}. */
  private ContextWrapper contextWrapper;
  /** The {@link FragmentComponentManager} for {@link HiltErrorActionBottomSheetFragment}. */
  private volatile FragmentComponentManager componentManager;
  /** The lock for {@link #componentManager}. */
  private final Object componentLock = new Object();

  /**
   * Creates the wrapper only on first use. The flag records whether the get-context fix is
   * disabled, which lets getContext keep returning the wrapper after the base context goes null.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, and after detach unless the flag was set. Otherwise it returns
    // the cached wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }

    ensureContext();

    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapped context so that views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created through the generated component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }

  /**
   * This uses double-checked locking. The volatile field lets later reads skip the lock, and the
   * second check stops two threads from each creating a manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  private boolean actionInjected = false;

  /** Injects the fragment's members once, through the generated component. */
  protected void injectErrorAction() {
    // The flag is set before injecting, so a repeated attach or the second onAttach overload skips
    // injection.
    if (!actionInjected) {
      actionInjected = true;

      ((ErrorActionInjector) generatedComponent()).inject((ErrorActionFragment) Casts.cast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if the fragment attaches to a different activity, because the cached wrapper and
    // component stay bound to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContext();

    injectErrorAction();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContext();

    injectErrorAction();
  }
}
