/*
 * Public static string, not final, holding the GoogleServiceAccountSetupViewModel's full dotted
 * class name.
 */
package serviceaccount;

public final class GoogleServiceAccountSetupViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel";
}
