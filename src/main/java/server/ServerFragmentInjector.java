/*
 * Declares one method that receives a ServerFragment; implementers supply its behaviour.
 */
package server;

import com.galrelin.fishbowl.ui.server.ServerFragment;

public interface ServerFragmentInjector {
    void injectServerFragment(ServerFragment fragment);
}
