/*
 * Holds the same ConfigurationViewModel class name as ConfigurationViewModelAlias, in a static
 * field.
 */
package config.injection;

public final class ConfigurationViewModelName {
    public static String viewModelClassName = "com.galrelin.fishbowl.ui.config.ConfigurationViewModel";
}
