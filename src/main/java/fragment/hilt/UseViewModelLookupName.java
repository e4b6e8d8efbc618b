/*
 * Holds the fully qualified UseViewModel class name for lookup, in a non-final static field.
 */
package fragment.hilt;

public final class UseViewModelLookupName {
  public static String className = "com.galrelin.fishbowl.ui.use.UseViewModel";
}
