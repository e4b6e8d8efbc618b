/*
 * Gets the ErrorDao from the given AppDatabase through DatabaseModule; checkNotNullFromProvides
 * throws if it is null.
 */
package factory;

import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.db.ErrorDao;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class ErrorDaoFactory {
  public static ErrorDao provideErrorDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideErrorDao(database));
  }
}
