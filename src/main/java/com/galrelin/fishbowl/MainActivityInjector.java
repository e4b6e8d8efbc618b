package com.galrelin.fishbowl;

/** Injects the dependencies of {@link MainActivity}. */
public interface MainActivityInjector {

    void inject(MainActivity activity);
}
