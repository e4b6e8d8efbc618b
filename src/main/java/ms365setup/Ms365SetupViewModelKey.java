/*
 * Holds a view-model class name in a public static field that is not final.
 */
package ms365setup;

public final class Ms365SetupViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupViewModel";
}
