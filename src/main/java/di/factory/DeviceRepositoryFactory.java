/*
 * Builds the DeviceInterface through the data module's createFishbowlRepository. Its inputs are a
 * Context, the Moshi instance, system properties, the fishbowl data source, local settings and
 * error reporting. They also include a coroutine scope, the device DAO, the power-saving and kiosk
 * managers, and the RSA and encrypted-payload helpers. All twelve dependencies are handed over in
 * one call, and the result is null-checked before injection.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import com.squareup.moshi.Moshi;

import android.content.Context;

import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource;
import com.galrelin.fishbowl.db.DeviceDao;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.DeviceInterface;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.utils.EncryptedPayloadManager;
import com.galrelin.fishbowl.utils.KioskManager;
import com.galrelin.fishbowl.utils.PowerSavingManager;
import com.galrelin.fishbowl.utils.RSAEncryptionHandler;
import com.galrelin.fishbowl.utils.SystemProperties;

public final class DeviceRepositoryFactory {
  public static DeviceInterface provideDeviceRepository(Context context, Moshi appInfo,
      SystemProperties systemProperties, FishbowlDataSource fishbowlDataSource,
      LocalSettingsRepository localSettingsRepository, ErrorRepository errorRepository,
      CoroutineScope dispatcher, DeviceDao deviceDao, PowerSavingManager powerSavingManager,
      RSAEncryptionHandler encryptionHandler, EncryptedPayloadManager encryptedPayloadManager,
      KioskManager kioskManager) {
    // Arguments go through in the exact order createFishbowlRepository declares, and a null return
    // surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createFishbowlRepository(context, appInfo, systemProperties, fishbowlDataSource, localSettingsRepository, errorRepository, dispatcher, deviceDao, powerSavingManager, encryptionHandler, encryptedPayloadManager, kioskManager));
  }
}
