/*
 * Holds a view-model class name in a public static field that is not final.
 */
package ms365;

public final class Ms365RoomManualViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualViewModel";
}
