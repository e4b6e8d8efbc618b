/*
 * Creates the TeamUpService from the given Retrofit through NetworkModule;
 * checkNotNullFromProvides throws on a null result.
 */
package factory;

import com.galrelin.fishbowl.api.teamup.TeamUpService;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class TeamUpServiceFactory {
  public static TeamUpService provideTeamUpService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTeamUpService(retrofit));
  }
}
