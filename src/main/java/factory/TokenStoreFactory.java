/*
 * Wraps the given TokenDao in a TokenStore through DatabaseModule.provideTokenStore;
 * checkNotNullFromProvides throws if it returns null.
 */
package factory;

import com.galrelin.fishbowl.auth.db.TokenDao;
import com.galrelin.fishbowl.auth.repository.TokenStore;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class TokenStoreFactory {
  public static TokenStore provideTokenStore(TokenDao tokenDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTokenStore(tokenDao));
  }
}
