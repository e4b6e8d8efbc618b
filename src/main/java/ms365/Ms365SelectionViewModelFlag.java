/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package ms365;

public final class Ms365SelectionViewModelFlag {
    public static boolean value() { return true; }
}
