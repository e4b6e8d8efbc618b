/*
 * Declares one method that receives a SplashFragment; implementers supply its behaviour.
 */
package splash;

import com.galrelin.fishbowl.ui.splash.SplashFragment;

public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}
