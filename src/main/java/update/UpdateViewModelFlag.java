/*
 * Final holder of one static method that always returns true.
 */
package update;

public final class UpdateViewModelFlag {
    public static boolean value() { return true; }
}
