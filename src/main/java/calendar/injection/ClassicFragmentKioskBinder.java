package calendar.injection;

import com.galrelin.fishbowl.ui.calendar.ClassicFragment;
import com.galrelin.fishbowl.utils.KioskManager;

/**
 * Sets the kiosk manager field on a {@link ClassicFragment}.
 */
public final class ClassicFragmentKioskBinder {

    public static void injectKioskManager(ClassicFragment fragment, KioskManager kioskManager) {
        fragment.kioskManager = kioskManager;
    }
}
