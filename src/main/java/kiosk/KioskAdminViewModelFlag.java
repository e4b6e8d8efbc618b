/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package kiosk;

public final class KioskAdminViewModelFlag {
    public static boolean value() { return true; }
}
