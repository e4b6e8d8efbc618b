/*
 * One-method interface that takes a GoogleSelectionFragment, for an implementing component to
 * inject.
 */
package google;

import com.galrelin.fishbowl.ui.google.setup.GoogleSelectionFragment;

public interface GoogleSelectionFragmentInjector {
    void injectGoogleSelectionFragment(GoogleSelectionFragment fragment);
}
