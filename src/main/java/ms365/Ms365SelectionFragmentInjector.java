/*
 * One-method interface that takes an Ms365SelectionFragment, for an implementing component to
 * inject.
 */
package ms365;

import com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionFragment;

public interface Ms365SelectionFragmentInjector {
    void injectMs365SelectionFragment(Ms365SelectionFragment fragment);
}
