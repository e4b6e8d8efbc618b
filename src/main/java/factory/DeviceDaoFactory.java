/*
 * Gets the DeviceDao from the given AppDatabase through DatabaseModule; checkNotNullFromProvides
 * throws if it is null.
 */
package factory;

import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.db.DeviceDao;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class DeviceDaoFactory {
  public static DeviceDao provideDeviceDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDeviceDao(database));
  }
}
