/*
 * One-method interface that takes a GoogleSetupFragment, for an implementing component to inject.
 */
package google;

import com.galrelin.fishbowl.ui.google.setup.GoogleSetupFragment;

public interface GoogleSetupFragmentInjector {
    void injectGoogleSetupFragment(GoogleSetupFragment fragment);
}
