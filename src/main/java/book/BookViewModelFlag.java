/*
 * value() takes no input, reads no state and always returns true.
 */
package book;

public final class BookViewModelFlag {
    public static boolean value() { return true; }
}
