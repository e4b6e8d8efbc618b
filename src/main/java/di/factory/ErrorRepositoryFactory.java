/*
 * Creates the ErrorRepositoryInterface from local settings and the error DAO through the data
 * module, refusing a null result.
 */
package di.factory;

import dagger.internal.Preconditions;

import com.galrelin.fishbowl.db.ErrorDao;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;

public final class ErrorRepositoryFactory {
  public static ErrorRepositoryInterface provideErrorRepository(
      LocalSettingsRepository localSettingsRepository, ErrorDao errorDao) {
    // Throws NullPointerException if createErrorRepository returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createErrorRepository(localSettingsRepository, errorDao));
  }
}
