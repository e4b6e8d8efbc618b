/*
 * Holds one check, isEnabled, which unconditionally returns true.
 */
package config.injection;

public final class ConfigurationSupport {
    public static boolean isEnabled() { return true; }
}
