/*
 * Provides one static check, isEnabled, which returns true on every call.
 */
package com.galrelin.fishbowl;

public final class FeatureFlags {
  public static boolean isEnabled() {
        return true;
    }
}
