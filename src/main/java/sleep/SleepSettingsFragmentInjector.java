/*
 * Declares one method that receives a SleepSettingsFragment; implementers supply its behaviour.
 */
package sleep;

import com.galrelin.fishbowl.ui.sleep.SleepSettingsFragment;

public interface SleepSettingsFragmentInjector {
    void injectSleepSettingsFragment(SleepSettingsFragment fragment);
}
