/*
 * Creates the MicrosoftGraphService from the given Retrofit through NetworkModule;
 * checkNotNullFromProvides throws if it returns null.
 */
package factory;

import com.galrelin.fishbowl.api.microsoft.MicrosoftGraphService;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class MicrosoftGraphServiceFactory {
  public static MicrosoftGraphService provideMicrosoftGraphService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMicrosoftGraphService(retrofit));
  }
}
