/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package extend;

public final class ExtendViewModelFlag {
    public static boolean value() { return true; }
}
