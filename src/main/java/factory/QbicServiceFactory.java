/*
 * Creates the QbicService from the given Retrofit through NetworkModule; checkNotNullFromProvides
 * throws on a null result.
 */
package factory;

import com.galrelin.fishbowl.api.led.QbicService;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class QbicServiceFactory {
  public static QbicService provideQbicService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideQbicService(retrofit));
  }
}
