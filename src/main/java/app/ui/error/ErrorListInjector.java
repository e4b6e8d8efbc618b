/*
 * Declares a Dagger member-injection method for an ErrorListFragment.
 */
package app.ui.error;

import com.galrelin.fishbowl.ui.error.ErrorListFragment;

public interface ErrorListInjector {
  void inject(ErrorListFragment fragment);
}
