/*
 * Holds the same ColorSchemeViewModel class name as ColorSchemeViewModelAlias, in a static field.
 */
package config.injection;

public final class ColorSchemeViewModelName {
    public static String viewModelClassName = "com.galrelin.fishbowl.ui.config.ColorSchemeViewModel";
}
