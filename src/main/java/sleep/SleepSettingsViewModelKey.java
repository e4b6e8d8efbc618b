/*
 * Public static string, not final, holding the SleepSettingsViewModel's full dotted class name.
 */
package sleep;

public final class SleepSettingsViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel";
}
