/*
 * One-method interface that takes a GoogleRoomFragment, for an implementing component to inject.
 */
package google;

import com.galrelin.fishbowl.ui.google.room.GoogleRoomFragment;

public interface GoogleRoomFragmentInjector {
    void injectGoogleRoomFragment(GoogleRoomFragment fragment);
}
