/*
 * Holds a mutable public static string with a fully qualified view model class name.
 */
package app.ui.error;

public final class ErrorActionViewModelRef {
  public static String viewModelClassName = "com.galrelin.fishbowl.ui.error.ErrorActionViewModel";
}
