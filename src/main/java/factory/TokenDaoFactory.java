/*
 * Gets the TokenDao from the given AppDatabase through DatabaseModule; checkNotNullFromProvides
 * throws if it comes back null.
 */
package factory;

import com.galrelin.fishbowl.auth.db.TokenDao;
import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class TokenDaoFactory {
  public static TokenDao provideTokenDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTokenDao(database));
  }
}
