/*
 * Final holder of one static method that always returns true.
 */
package teamup;

public final class TeamUpRoomViewModelFlag {
    public static boolean value() { return true; }
}
