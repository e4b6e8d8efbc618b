package di.factory;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.utils.CryptoManager;

public final class CryptoManagerFactory implements x4.f_2 {
  public static CryptoManager provideCryptoManager() {
    return x4.e_2.c(AppModule.instance.provideCryptoManager());
  }
}
