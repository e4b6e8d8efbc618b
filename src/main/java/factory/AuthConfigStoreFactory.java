/*
 * Wraps the given AuthConfigDao in an AuthConfigStore through
 * DatabaseModule.provideAuthConfigStore; checkNotNullFromProvides throws if it returns null.
 */
package factory;

import com.galrelin.fishbowl.auth.db.AuthConfigDao;
import com.galrelin.fishbowl.auth.repository.AuthConfigStore;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class AuthConfigStoreFactory {
  public static AuthConfigStore provideAuthConfigStore(AuthConfigDao authConfigDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthConfigStore(authConfigDao));
  }
}
