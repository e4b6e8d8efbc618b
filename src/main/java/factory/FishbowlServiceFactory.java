/*
 * Creates the FishbowlService from the given Retrofit through NetworkModule;
 * checkNotNullFromProvides throws on a null result.
 */
package factory;

import com.galrelin.fishbowl.api.fishbowl.FishbowlService;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class FishbowlServiceFactory {
  public static FishbowlService provideFishbowlService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFishbowlService(retrofit));
  }
}
