package com.galrelin.fishbowl;

/** Injects the dependencies of {@link App}. */
public interface AppInjector {

    void inject(App application);
}
