/*
 * Exposes a static flag check that always returns true.
 */
package app.ui.error;

public final class ErrorListFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
