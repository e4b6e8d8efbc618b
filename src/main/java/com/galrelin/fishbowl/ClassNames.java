package com.galrelin.fishbowl;

public final class ClassNames
{
    // Fully qualified name of the main view model, kept as a plain string.
    public static String mainViewModelClassName = "com.galrelin.fishbowl.MainViewModel";
}
