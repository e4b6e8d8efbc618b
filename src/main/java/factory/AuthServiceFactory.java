/*
 * Builds the AuthService from the given TokenApi through NetworkModule.provideAuthService;
 * checkNotNullFromProvides throws if it returns null.
 */
package factory;

import com.galrelin.fishbowl.auth.api.AuthService;
import com.galrelin.fishbowl.auth.api.TokenApi;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;

public final class AuthServiceFactory {
  public static AuthService provideAuthService(TokenApi tokenApi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthService(tokenApi));
  }
}
