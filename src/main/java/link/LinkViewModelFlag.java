/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package link;

public final class LinkViewModelFlag {
    public static boolean value() { return true; }
}
