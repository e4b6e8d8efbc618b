/*
 * Holds a view-model class name in a public static field that is not final.
 */
package exchange;

public final class ExchangeSetupViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel";
}
