package com.galrelin.fishbowl;

/** Fully qualified class name of the main view model. */
public final class ViewModelNames {
        public
        static String mainViewModelClassName = "com.galrelin.fishbowl.MainViewModel";
}
