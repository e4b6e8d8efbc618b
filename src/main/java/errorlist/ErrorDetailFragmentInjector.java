/*
 * One-method interface that takes an ErrorDetailFragment, for an implementing component to inject.
 */
package errorlist;

import com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailFragment;

public interface ErrorDetailFragmentInjector {
    void injectErrorDetailFragment(ErrorDetailFragment fragment);
}
