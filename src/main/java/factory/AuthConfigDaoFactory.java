/*
 * Gets the AuthConfigDao from the given AppDatabase through DatabaseModule;
 * checkNotNullFromProvides throws if it comes back null.
 */
package factory;

import com.galrelin.fishbowl.auth.db.AuthConfigDao;
import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class AuthConfigDaoFactory {
  public static AuthConfigDao provideAuthConfigDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthConfigDao(database));
  }
}
