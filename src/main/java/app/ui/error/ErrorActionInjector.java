package app.ui.error;

import com.galrelin.fishbowl.ui.error.ErrorActionFragment;

/**
 * Injects the members of an {@link ErrorActionFragment}.
 */
public interface ErrorActionInjector {
  void inject(ErrorActionFragment errorActionFragment);
}
