/*
 * Supplies the analytics DAO that the database module builds from a given AppDatabase, failing
 * fast if the module returns null.
 */
package di.factory;

import dagger.internal.Preconditions;

import com.galrelin.fishbowl.db.AnalyticsDao;
import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.di.DatabaseModule;

public final class AnalyticsDaoFactory {
  public static AnalyticsDao provideAnalyticsDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAnalyticsDao(database));
  }
}
