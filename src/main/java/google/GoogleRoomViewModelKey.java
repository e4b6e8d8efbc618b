/*
 * Holds a view-model class name in a public static field that is not final.
 */
package google;

public final class GoogleRoomViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.google.room.GoogleRoomViewModel";
}
