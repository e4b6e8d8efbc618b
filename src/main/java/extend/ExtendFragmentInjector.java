/*
 * One-method interface that takes an ExtendFragment, for an implementing component to inject.
 */
package extend;

import com.galrelin.fishbowl.ui.extend.ExtendFragment;

public interface ExtendFragmentInjector {
    void injectExtendFragment(ExtendFragment fragment);
}
