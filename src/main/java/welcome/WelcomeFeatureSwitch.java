/*
 * Reports this feature as switched on, because isEnabled always returns true.
 */
package welcome;

public final class WelcomeFeatureSwitch {
  public static boolean isEnabled() {
    return true;
  }
}
