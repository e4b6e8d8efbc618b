package di.factory;

import com.galrelin.fishbowl.auth.api.TokenApi;
import com.galrelin.fishbowl.di.NetworkModule;

import y4.a_2;

public final class TokenApiFactory implements x4.f_2 {
  public static TokenApi provideTokenApi(a_2 retrofit) {
    return x4.e_2.c(NetworkModule.INSTANCE.provideTokenApi(retrofit));
  }
}
