/*
 * Creates the CurrentStateManager through the data module from a coroutine scope, the local
 * settings repository and the error repository.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.CurrentStateManager;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;

public final class CurrentStateManagerFactory {
  public static CurrentStateManager provideCurrentStateManager(CoroutineScope dispatcher,
      LocalSettingsRepository localSettingsRepository,
      ErrorRepositoryInterface errorRepository) {
    // Argument order here must match createCurrentStateManager, and a null return becomes a
    // NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createCurrentStateManager(dispatcher, localSettingsRepository, errorRepository));
  }
}
