package com.galrelin.fishbowl;

/** The ids of the variables that the app's bindings declare (as the binding impls use them). */
public class BR {
    public static final int _all = 0;
    public static final int firstButtonVisible = 21;
    public static final int firstButtonClickListener = 22;
    public static final int secondButtonEnabled = 38;
    public static final int secondButtonText = 39;
    public static final int secondButtonVisible = 40;
    public static final int secondButtonClickListener = 41;
    public static final int thirdButtonEnabled = 50;
    public static final int thirdButtonText = 51;
    public static final int thirdButtonVisible = 52;
    public static final int thirdButtonClickListener = 53;
    public static final int viewModel = 66;
}
