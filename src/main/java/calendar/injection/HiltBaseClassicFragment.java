/*
 * Connects a data-binding fragment to a Dagger Hilt fragment component. Attaching wraps the host
 * context once, and the component manager is built lazily on first use. The generated component is
 * cast to ClassicFragmentInjector and injects this fragment at most once. The context, layout
 * inflater and default view model factory that the fragment returns all go through that component.
 */
package calendar.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galrelin.fishbowl.ui.base.BaseFragment;
import com.galrelin.fishbowl.ui.calendar.ClassicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import support.util.Casts;
import support.util.Preconditions;
import support.util.Supplier;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseClassicFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements Supplier {
  /**
   * Built on the first attach and kept, so later attaches reuse it.
   */
  private ContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the wrapper even after the base context becomes null.
   */
  private boolean contextFromHilt;
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No context yet: the fragment is not attached.
    if (super.getContext() == null && !contextFromHilt) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated here see the fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object get() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the second check under the lock stops two threads from each building
    // a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a re-entrant call cannot inject again.
      injected = true;
      ClassicFragmentInjector injector = (ClassicFragmentInjector) get();
      injector.inject(Casts.cast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach or when reattached to the same activity, and fails for a
    // different activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }
}
