package di.factory;

import com.galrelin.fishbowl.db.ErrorDao;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;

public final class ErrorRepositoryFactory implements x4.f_2 {
  public static ErrorRepositoryInterface provideErrorRepository(
      LocalSettingsRepository localSettingsRepository, ErrorDao errorDao) {
    return x4.e_2.c(DataModule.instance.createErrorRepository(localSettingsRepository, errorDao));
  }
}
