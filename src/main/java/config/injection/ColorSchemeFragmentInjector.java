/*
 * Declares the call a component uses to inject dependencies into a ColorSchemeFragment.
 */
package config.injection;

import com.galrelin.fishbowl.ui.config.ColorSchemeFragment;

public interface ColorSchemeFragmentInjector {
    void injectColorSchemeFragment(ColorSchemeFragment fragment);

}
