/*
 * Gets the CheckInDao from the given AppDatabase through DatabaseModule; checkNotNullFromProvides
 * throws if it comes back null.
 */
package factory;

import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.db.CheckInDao;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class CheckInDaoFactory {
  public static CheckInDao provideCheckInDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCheckInDao(database));
  }
}
