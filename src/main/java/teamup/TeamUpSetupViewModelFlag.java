/*
 * Final holder of one static method that always returns true.
 */
package teamup;

public final class TeamUpSetupViewModelFlag {
    public static boolean value() { return true; }
}
