/*
 * Takes a BookFragment and supplies the dependencies it needs.
 */
package book;

import com.galrelin.fishbowl.ui.book.BookFragment;

public interface BookFragmentInjector {
    void injectBookFragment(BookFragment fragment);
}
