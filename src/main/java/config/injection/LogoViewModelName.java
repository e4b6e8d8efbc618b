/*
 * Holds the same LogoViewModel class name as LogoViewModelAlias, in a static field.
 */
package config.injection;

public final class LogoViewModelName {
    public static String viewModelClassName = "com.galrelin.fishbowl.ui.config.LogoViewModel";
}
