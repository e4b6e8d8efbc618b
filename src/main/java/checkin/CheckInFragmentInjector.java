/*
 * Takes a CheckInFragment and supplies the dependencies it needs.
 */
package checkin;

import com.galrelin.fishbowl.ui.check_in.CheckInFragment;

public interface CheckInFragmentInjector {
    void injectCheckInFragment(CheckInFragment fragment);
}
