/*
 * Reports this feature as switched on, because isEnabled always returns true.
 */
package fragment.hilt;

public final class UseFeatureSwitch {
  public static boolean isEnabled() {
    return true;
  }
}
