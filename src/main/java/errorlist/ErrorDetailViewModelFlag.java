/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package errorlist;

public final class ErrorDetailViewModelFlag {
    public static boolean value() { return true; }
}
