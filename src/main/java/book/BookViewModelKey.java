/*
 * Holds the fully qualified BookViewModel class name as a static string key.
 */
package book;

public final class BookViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.book.BookViewModel";
}
