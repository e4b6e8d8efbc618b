/*
 * Declares one method that receives an UpdateFragment; implementers supply its behaviour.
 */
package update;

import com.galrelin.fishbowl.ui.update.UpdateFragment;

public interface UpdateFragmentInjector {
    void injectUpdateFragment(UpdateFragment fragment);
}
