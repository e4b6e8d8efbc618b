/*
 * Holds a view-model class name in a public static field that is not final.
 */
package details;

public final class DetailsViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.details.DetailsViewModel";
}
