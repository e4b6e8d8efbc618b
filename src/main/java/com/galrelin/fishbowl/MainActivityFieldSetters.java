/*
 * Static helpers that write a DeviceDao and a KioskManager straight into a given MainActivity's
 * fields, replacing any earlier value.
 */
package com.galrelin.fishbowl;

import com.galrelin.fishbowl.db.DeviceDao;
import com.galrelin.fishbowl.utils.KioskManager;

public final class MainActivityFieldSetters {

  public static void setDeviceDao(MainActivity activity, DeviceDao deviceDao) {
    activity.deviceDao = deviceDao;
  }

  public static void setKioskManager(MainActivity activity, KioskManager kioskManager) {
    activity.kioskManager = kioskManager;
  }
}
