/*
 * Holds a view-model class name in a public static field that is not final.
 */
package extend;

public final class ExtendViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.extend.ExtendViewModel";
}
