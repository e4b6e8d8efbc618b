/*
 * Final holder of one static method that always returns true.
 */
package sleep;

public final class SleepSettingsViewModelFlag {
    public static boolean value() { return true; }
}
