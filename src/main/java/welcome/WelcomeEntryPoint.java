/*
 * Declares one method that takes a WelcomeFragment and injects into it.
 */
package welcome;

import com.galrelin.fishbowl.ui.welcome.WelcomeFragment;

public interface WelcomeEntryPoint {
    void injectWelcomeFragment(WelcomeFragment fragment);
}
