/*
 * Builds the auth repository through the data module. The token store, auth config store, auth
 * service, error repository and coroutine scope go straight through in the order the module
 * expects.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import com.galrelin.fishbowl.auth.api.AuthService;
import com.galrelin.fishbowl.auth.repository.AuthConfigStore;
import com.galrelin.fishbowl.auth.repository.IAuthRepository;
import com.galrelin.fishbowl.auth.repository.TokenStore;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;

public final class AuthRepositoryFactory {
  public static IAuthRepository provideAuthRepository(TokenStore tokenStore,
      AuthConfigStore authConfigStore, AuthService authService,
      ErrorRepositoryInterface errorRepository, CoroutineScope dispatcher) {
    // The provides-check throws NullPointerException on a null result, so callers never receive a
    // null IAuthRepository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createAuthRepository(tokenStore, authConfigStore, authService, errorRepository, dispatcher));
  }
}
