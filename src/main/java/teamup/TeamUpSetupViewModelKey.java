/*
 * Public static string, not final, holding the TeamUpSetupViewModel's full dotted class name.
 */
package teamup;

public final class TeamUpSetupViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.teamup.TeamUpSetupViewModel";
}
