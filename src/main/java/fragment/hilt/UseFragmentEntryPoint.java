/*
 * Declares one method that takes a UseFragment and injects into it.
 */
package fragment.hilt;

import com.galrelin.fishbowl.ui.use.UseFragment;

public interface UseFragmentEntryPoint {
    void injectUseFragment(UseFragment fragment);
}
