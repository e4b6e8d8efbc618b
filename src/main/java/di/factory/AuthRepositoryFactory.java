package di.factory;

import com.galrelin.fishbowl.auth.api.AuthService;
import com.galrelin.fishbowl.auth.repository.AuthConfigStore;
import com.galrelin.fishbowl.auth.repository.IAuthRepository;
import com.galrelin.fishbowl.auth.repository.TokenStore;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;

public final class AuthRepositoryFactory implements x4.f_2 {
  public static IAuthRepository provideAuthRepository(TokenStore tokenStore,
      AuthConfigStore authConfigStore, AuthService authService,
      ErrorRepositoryInterface errorRepository, D5.L_2 dispatcher) {
    return x4.e_2.c(DataModule.instance.createAuthRepository(tokenStore, authConfigStore, authService, errorRepository, dispatcher));
  }
}
