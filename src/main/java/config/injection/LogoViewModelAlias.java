/*
 * Exposes the fully qualified LogoViewModel class name in a static string field.
 */
package config.injection;

public final class LogoViewModelAlias {
    public static String viewModelClassName = "com.galrelin.fishbowl.ui.config.LogoViewModel";
}
