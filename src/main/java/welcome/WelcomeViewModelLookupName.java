/*
 * Holds the fully qualified WelcomeViewModel class name for lookup, in a non-final static field.
 */
package welcome;

public final class WelcomeViewModelLookupName {
  public static String className = "com.galrelin.fishbowl.ui.welcome.WelcomeViewModel";
}
