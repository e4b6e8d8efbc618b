/*
 * Builds a Retrofit from the OkHttpClient, Moshi and TeamUpInterceptor, passed in that order to
 * NetworkModule.provideTeamUpRetrofit; checkNotNullFromProvides throws on null.
 */
package factory;

import com.galrelin.fishbowl.api.teamup.TeamUpInterceptor;
import com.galrelin.fishbowl.di.NetworkModule;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class TeamUpRetrofitFactory {
  public static Retrofit provideTeamUpRetrofit(OkHttpClient okHttpClient, Moshi moshi, TeamUpInterceptor teamUpInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTeamUpRetrofit(okHttpClient, moshi, teamUpInterceptor));
  }
}
