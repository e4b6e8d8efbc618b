/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package details;

public final class DetailsViewModelFlag {
    public static boolean value() { return true; }
}
