/*
 * Holds the fully qualified UseViewModel class name in a non-final static field.
 */
package fragment.hilt;

public final class UseViewModelClassName {
  public static String className = "com.galrelin.fishbowl.ui.use.UseViewModel";
}
