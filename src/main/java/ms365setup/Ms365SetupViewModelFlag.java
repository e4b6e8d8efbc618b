/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package ms365setup;

public final class Ms365SetupViewModelFlag {
    public static boolean value() { return true; }
}
