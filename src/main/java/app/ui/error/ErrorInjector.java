package app.ui.error;

import com.galrelin.fishbowl.ui.error.ErrorFragment;

/**
 * Injects the members of an {@link ErrorFragment}.
 */
public interface ErrorInjector {
  void inject(ErrorFragment errorFragment);
}
