/*
 * Gets the MissedRecurringEventDao from the given AppDatabase through
 * DatabaseModule.provideMissedRecurringEventDao; checkNotNullFromProvides throws if it is null.
 */
package factory;

import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.db.MissedRecurringEventDao;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class MissedRecurringEventDaoFactory {
  public static MissedRecurringEventDao provideMissedRecurringEventDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMissedRecurringEventDao(database));
  }
}
