/*
 * Holds a view-model class name in a public static field that is not final.
 */
package end;

public final class EndViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.end.EndViewModel";
}
