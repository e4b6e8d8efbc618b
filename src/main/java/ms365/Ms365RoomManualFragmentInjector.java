/*
 * One-method interface that takes an Ms365RoomManualFragment, for an implementing component to
 * inject.
 */
package ms365;

import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualFragment;

public interface Ms365RoomManualFragmentInjector {
    void injectMs365RoomManualFragment(Ms365RoomManualFragment fragment);
}
