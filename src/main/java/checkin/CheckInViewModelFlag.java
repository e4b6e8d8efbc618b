/*
 * value() takes no input, reads no state and always returns true.
 */
package checkin;

public final class CheckInViewModelFlag {
    public static boolean value() { return true; }
}
