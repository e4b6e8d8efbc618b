/*
 * One-method interface that takes an Ms365RoomFragment, for an implementing component to inject.
 */
package ms365;

import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomFragment;

public interface Ms365RoomFragmentInjector {
    void injectMs365RoomFragment(Ms365RoomFragment fragment);
}
