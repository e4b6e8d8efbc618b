/*
 * Either onAttach overload builds the component context wrapper and then injects the fragment
 * once, by casting the lazily created component to PinFragmentInjector. getContext and the layout
 * inflater both hand out that wrapped context. View models come from Hilt's fragment factory,
 * which wraps the superclass default.
 */
package pin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galrelin.fishbowl.ui.base.BaseBottomSheetFragment;
import com.galrelin.fishbowl.ui.pin.PinFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of {@link PinFragment}: the fragment component, its view-model factory and injection on attach. */
public abstract class HiltPinFragment<T extends ViewDataBinding> extends BaseBottomSheetFragment<T>
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean getContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the wrapper and reads the context-fix flag only once, on first use, and both come from
   * the context current at that moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null before attachment unless the context fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) return null;
    // Every call after the first returns the same wrapper, even if the base context changes later.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapped context so that inflated views can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking, with the volatile field, makes sure that concurrent callers build
    // only one FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = new FragmentComponentManager(this);
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injection call, so a second attach does not inject again, and a
      // failed injection is not retried.
      injected = true;
      ((PinFragmentInjector) generatedComponent()).injectPinFragment(UnsafeCasts.<PinFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment is re-attached to a different activity than
    // the one its existing wrapper holds.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
