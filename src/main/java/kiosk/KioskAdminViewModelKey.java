/*
 * Holds a view-model class name in a public static field that is not final.
 */
package kiosk;

public final class KioskAdminViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel";
}
