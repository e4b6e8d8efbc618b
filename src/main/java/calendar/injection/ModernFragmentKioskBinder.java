package calendar.injection;

import com.galrelin.fishbowl.ui.calendar.ModernFragment;
import com.galrelin.fishbowl.utils.KioskManager;

/**
 * Sets the kiosk manager field on a {@link ModernFragment}.
 */
public final class ModernFragmentKioskBinder {

    public static void injectKioskManager(ModernFragment fragment, KioskManager kioskManager) {
        fragment.kioskManager = kioskManager;
    }
}
