/*
 * One-method interface that takes a DetailsFragment, for an implementing component to inject.
 */
package details;

import com.galrelin.fishbowl.ui.details.DetailsFragment;

public interface DetailsFragmentInjector {
    void injectDetailsFragment(DetailsFragment fragment);
}
