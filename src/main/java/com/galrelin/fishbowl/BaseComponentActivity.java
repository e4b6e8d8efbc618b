package com.galrelin.fishbowl;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link MainActivity}: owns the activity component manager and injects the
 * activity as soon as a context is available.
 */
public abstract class BaseComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /** Lazily created activity component manager. */
    private volatile ActivityComponentManager cachedComponentManager;

    /** Guards creation of the activity component manager. */
    private final Object lock = new Object();

    /** Saved-state holder handed out by the activity component manager. */
    private SavedStateHandleHolder componentManager;

    BaseComponentActivity() {
        registerContextListener();
    }

    // Injects the activity once a context is available.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Performs injection (if it hasn't already been injected)
                injectIfNeeded();
            }
        });
    }

    private void initComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = ((SavedStateHandleHolder) getActivityComponentManager().getSavedStateHandleHolder());
            // A fresh holder still needs the view model creation extras.
            if (((SavedStateHandleHolder)componentManager).isInvalid()) {
                ((SavedStateHandleHolder) componentManager).setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Returns the activity component manager, creating it once under {@link #lock}. */
    public final ActivityComponentManager getActivityComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /** Creates the component manager bound to this activity. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Default injection.
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            MainActivityInjector mainActivityInjector = (MainActivityInjector) generatedComponent();
            mainActivityInjector.inject(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }
    private boolean injected = false;

    /** Wraps the default factory so that Hilt view models can be created. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    /** Releases the saved-state holder once the activity is destroyed. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
     }
}
