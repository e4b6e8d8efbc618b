/*
 * Creates the GoogleService from the given Retrofit through NetworkModule;
 * checkNotNullFromProvides throws on a null result.
 */
package factory;

import com.galrelin.fishbowl.api.google.GoogleService;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GoogleServiceFactory {
  public static GoogleService provideGoogleService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleService(retrofit));
  }
}
