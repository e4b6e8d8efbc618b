package di.factory;

import com.galrelin.fishbowl.di.NetworkModule;

import y4.a_2;

public final class NetworkClientFactory implements x4.f_2 {
  public static a_2 provideNetworkClient() {
    return x4.e_2.c(NetworkModule.INSTANCE.provideTokenClient());
  }
}
