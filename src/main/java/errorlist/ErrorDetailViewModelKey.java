/*
 * Holds a view-model class name in a public static field that is not final.
 */
package errorlist;

public final class ErrorDetailViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailViewModel";
}
