package kiosk;

import com.galrelin.fishbowl.ui.kiosk.KioskAdminFragment;
import com.galrelin.fishbowl.utils.KioskManager;

/**
 * Sets the kiosk manager field on a {@link KioskAdminFragment}.
 */
public final class KioskAdminFragmentMembersInjector {

    public static void injectKioskManager(KioskAdminFragment fragment, KioskManager kioskManager) {
        fragment.kioskManager = kioskManager;
    }
}
