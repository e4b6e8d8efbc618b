package com.galrelin.fishbowl;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base for {@link App}: builds the application component and injects the app before onCreate. */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            AppInjector appInjector = (AppInjector) generatedComponent();
            appInjector.inject(UnsafeCasts.<App>unsafeCast(this));
        }
    }

    private boolean injected = false;

    /** Builds the application component on first use. */
     private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(
            new ComponentSupplier() {
              @Override
              public Object get() {
                return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
              }
            });

    /** Returns the single instance of the application component manager. */
    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
