/*
 * Final holder of one static method that always returns true.
 */
package serviceaccount;

public final class GoogleServiceAccountSetupViewModelFlag {
    public static boolean value() { return true; }
}
