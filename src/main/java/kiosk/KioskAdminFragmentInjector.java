/*
 * One-method interface that takes a KioskAdminFragment, for an implementing component to inject.
 */
package kiosk;

import com.galrelin.fishbowl.ui.kiosk.KioskAdminFragment;

public interface KioskAdminFragmentInjector {
    void injectKioskAdminFragment(KioskAdminFragment fragment);
}
