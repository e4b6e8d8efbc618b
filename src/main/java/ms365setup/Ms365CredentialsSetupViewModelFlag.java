/*
 * value() is hard-coded to return true, and the class holds no state.
 */
package ms365setup;

public final class Ms365CredentialsSetupViewModelFlag {
    public static boolean value() { return true; }
}
