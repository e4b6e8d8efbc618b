/*
 * Holds a view-model class name in a public static field that is not final.
 */
package ms365;

public final class Ms365RoomViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel";
}
