/*
 * Declares the call a component uses to inject dependencies into a LogoFragment.
 */
package config.injection;

import com.galrelin.fishbowl.ui.config.LogoFragment;

public interface LogoFragmentInjector {
    void injectLogoFragment(LogoFragment fragment);

}
