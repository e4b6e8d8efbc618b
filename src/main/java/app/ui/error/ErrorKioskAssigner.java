package app.ui.error;

import com.galrelin.fishbowl.utils.KioskManager;

/**
 * Sets the injected {@link KioskManager} on an ErrorFragment.
 */
public final class ErrorKioskAssigner {
  public static void setKioskManager(com.galrelin.fishbowl.ui.error.ErrorFragment fragment, KioskManager kioskManager) {
    fragment.kioskManager = kioskManager;
  }
}
