/*
 * Exposes a static flag check that always returns true.
 */
package app.ui.error;

public final class ErrorFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
