/*
 * Declares one method that receives a TeamUpSetupFragment; implementers supply its behaviour.
 */
package teamup;

import com.galrelin.fishbowl.ui.teamup.TeamUpSetupFragment;

public interface TeamupSetupFragmentInjector {
    void injectTeamUpSetupFragment(TeamUpSetupFragment fragment);
}
