/*
 * Holds the fully qualified WelcomeViewModel class name in a non-final static field.
 */
package welcome;

public final class WelcomeViewModelClassName {
  public static String className = "com.galrelin.fishbowl.ui.welcome.WelcomeViewModel";
}
