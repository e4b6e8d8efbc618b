/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package end;

public final class EndViewModelFlag {
    public static boolean value() { return true; }
}
