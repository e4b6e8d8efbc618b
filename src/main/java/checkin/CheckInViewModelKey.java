/*
 * Holds the fully qualified CheckInViewModel class name as a static string key.
 */
package checkin;

public final class CheckInViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.check_in.CheckInViewModel";
}
