/*
 * One-method interface that takes an Ms365SetupFragment, for an implementing component to inject.
 */
package ms365setup;

import com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupFragment;

public interface Ms365SetupFragmentInjector {
    void injectMs365SetupFragment(Ms365SetupFragment fragment);
}
