/*
 * Declares one method that receives a GoogleServiceAccountSetupFragment; implementers supply
 * whatever it does.
 */
package serviceaccount;

import com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupFragment;

public interface ServiceAccountSetupFragmentInjector {
    void injectGoogleServiceAccountSetupFragment(GoogleServiceAccountSetupFragment fragment);
}
