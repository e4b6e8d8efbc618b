/*
 * Public static string, not final, holding the TeamUpRoomViewModel's full dotted class name.
 */
package teamup;

public final class TeamUpRoomViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.teamup.TeamUpRoomViewModel";
}
