/*
 * value() takes no input, reads no state and always returns true.
 */
package checkin;

public final class CheckInSettingsViewModelFlag {
    public static boolean value() { return true; }
}
