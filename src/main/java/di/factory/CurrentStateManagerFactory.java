package di.factory;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.CurrentStateManager;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;

public final class CurrentStateManagerFactory implements x4.f_2 {
  public static CurrentStateManager provideCurrentStateManager(D5.L_2 dispatcher,
      LocalSettingsRepository localSettingsRepository,
      ErrorRepositoryInterface errorRepository) {
    return x4.e_2.c(DataModule.instance.createCurrentStateManager(dispatcher, localSettingsRepository, errorRepository));
  }
}
