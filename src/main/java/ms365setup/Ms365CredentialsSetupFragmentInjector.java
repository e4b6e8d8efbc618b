/*
 * One-method interface that takes an Ms365CredentialsSetupFragment, for an implementing component
 * to inject it.
 */
package ms365setup;

import com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupFragment;

public interface Ms365CredentialsSetupFragmentInjector {
    void injectMs365CredentialsSetupFragment(Ms365CredentialsSetupFragment fragment);
}
