/*
 * Builds the LocalSettingsRepository through the data module from the Preferences DataStore, a
 * coroutine scope and the CryptoManager.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.utils.CryptoManager;

public final class LocalSettingsRepositoryFactory {
  public static LocalSettingsRepository provideLocalSettingsRepository(
      DataStore<Preferences> dataStore, CoroutineScope dispatcher, CryptoManager cryptoManager) {
    // The DataStore comes first, then the scope, then the crypto manager, matching
    // createLocalSettingsRepository, and a null result throws.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createLocalSettingsRepository(dataStore, dispatcher, cryptoManager));
  }
}
