/*
 * Public static string, not final, holding the UpdateViewModel's full dotted class name.
 */
package update;

public final class UpdateViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.update.UpdateViewModel";
}
