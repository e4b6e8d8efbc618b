/*
 * Holds one check, isEnabled, which unconditionally returns true.
 */
package config.injection;

public final class LogoSupport {
    public static boolean isEnabled() { return true; }
}
