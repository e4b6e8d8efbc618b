/*
 * Declares the call a component uses to inject dependencies into a ConfigurationFragment.
 */
package config.injection;

import com.galrelin.fishbowl.ui.config.ConfigurationFragment;

public interface ConfigurationFragmentInjector {
    void injectConfigurationFragment(ConfigurationFragment fragment);

}
