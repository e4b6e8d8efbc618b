/*
 * Exposes the fully qualified ColorSchemeViewModel class name in a static string field.
 */
package config.injection;

public final class ColorSchemeViewModelAlias {
    public static String viewModelClassName = "com.galrelin.fishbowl.ui.config.ColorSchemeViewModel";
}
