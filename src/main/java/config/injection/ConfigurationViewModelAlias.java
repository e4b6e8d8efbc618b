/*
 * Exposes the fully qualified ConfigurationViewModel class name in a static string field.
 */
package config.injection;

public final class ConfigurationViewModelAlias {
    public static String viewModelClassName = "com.galrelin.fishbowl.ui.config.ConfigurationViewModel";
}
