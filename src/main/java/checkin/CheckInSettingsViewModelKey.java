/*
 * Holds the fully qualified CheckInSettingsViewModel class name as a static string key.
 */
package checkin;

public final class CheckInSettingsViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel";
}
