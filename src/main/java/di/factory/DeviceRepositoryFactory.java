package di.factory;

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

public final class DeviceRepositoryFactory implements x4.f_2 {
  public static DeviceInterface provideDeviceRepository(Context context, p3.t_2 appInfo,
      SystemProperties systemProperties, FishbowlDataSource fishbowlDataSource,
      LocalSettingsRepository localSettingsRepository, ErrorRepository errorRepository,
      D5.L_2 dispatcher, DeviceDao deviceDao, PowerSavingManager powerSavingManager,
      RSAEncryptionHandler encryptionHandler, EncryptedPayloadManager encryptedPayloadManager,
      KioskManager kioskManager) {
    return x4.e_2.c(DataModule.instance.createFishbowlRepository(context, appInfo, systemProperties, fishbowlDataSource, localSettingsRepository, errorRepository, dispatcher, deviceDao, powerSavingManager, encryptionHandler, encryptedPayloadManager, kioskManager));
  }
}
