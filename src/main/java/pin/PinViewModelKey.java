/*
 * Public static string, not final, holding the PinViewModel's full dotted class name.
 */
package pin;

public final class PinViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.pin.PinViewModel";
}
