/*
 * One-method interface that takes an EndFragment, for an implementing component to inject.
 */
package end;

import com.galrelin.fishbowl.ui.end.EndFragment;

public interface EndFragmentInjector {
    void injectEndFragment(EndFragment fragment);
}
