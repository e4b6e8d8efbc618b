/*
 * Obtains the app module's CryptoManager, which takes no inputs, and throws if the module returns
 * null.
 */
package di.factory;

import dagger.internal.Preconditions;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.utils.CryptoManager;

public final class CryptoManagerFactory {
  public static CryptoManager provideCryptoManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCryptoManager());
  }
}
