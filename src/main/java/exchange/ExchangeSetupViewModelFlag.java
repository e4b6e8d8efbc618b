/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package exchange;

public final class ExchangeSetupViewModelFlag {
    public static boolean value() { return true; }
}
