/*
 * Declares one method that receives a TeamUpRoomFragment; implementers supply its behaviour.
 */
package teamup;

import com.galrelin.fishbowl.ui.teamup.TeamUpRoomFragment;

public interface TeamupRoomFragmentInjector {
    void injectTeamUpRoomFragment(TeamUpRoomFragment fragment);
}
