/*
 * One-method interface that takes a LinkFragment, for an implementing component to inject.
 */
package link;

import com.galrelin.fishbowl.ui.link.LinkFragment;

public interface LinkDeviceFragmentInjector {
    void injectLinkFragment(LinkFragment fragment);
}
