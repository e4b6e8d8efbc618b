/*
 * Reports the kiosk feature as enabled, since isEnabled always returns true.
 */
package calendar.injection;

public final class KioskFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
