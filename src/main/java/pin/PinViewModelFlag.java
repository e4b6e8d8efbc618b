/*
 * Final holder of one static method that always returns true.
 */
package pin;

public final class PinViewModelFlag {
    public static boolean value() { return true; }
}
