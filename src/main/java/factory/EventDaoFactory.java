/*
 * Gets the EventDao from the given AppDatabase through DatabaseModule; checkNotNullFromProvides
 * throws if it is null.
 */
package factory;

import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.db.EventDao;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class EventDaoFactory {
  public static EventDao provideEventDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEventDao(database));
  }
}
