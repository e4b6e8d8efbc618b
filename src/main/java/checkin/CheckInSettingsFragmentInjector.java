/*
 * Takes a CheckInSettingsFragment and supplies the dependencies it needs.
 */
package checkin;

import com.galrelin.fishbowl.ui.check_in.CheckInSettingsFragment;

public interface CheckInSettingsFragmentInjector {
    void injectCheckInSettingsFragment(CheckInSettingsFragment fragment);
}
