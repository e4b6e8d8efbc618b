package di.factory;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.utils.CryptoManager;

public final class LocalSettingsRepositoryFactory implements x4.f_2 {
  public static LocalSettingsRepository provideLocalSettingsRepository(
      DataStore<Preferences> dataStore, D5.L_2 dispatcher, CryptoManager cryptoManager) {
    return x4.e_2.c(DataModule.instance.createLocalSettingsRepository(dataStore, dispatcher, cryptoManager));
  }
}
