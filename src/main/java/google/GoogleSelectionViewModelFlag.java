/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package google;

public final class GoogleSelectionViewModelFlag {
    public static boolean value() { return true; }
}
