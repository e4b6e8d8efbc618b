/*
 * Creates the MimoService from the given Retrofit through NetworkModule; checkNotNullFromProvides
 * throws on a null result.
 */
package factory;

import com.galrelin.fishbowl.api.led.MimoService;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class MimoServiceFactory {
  public static MimoService provideMimoService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMimoService(retrofit));
  }
}
