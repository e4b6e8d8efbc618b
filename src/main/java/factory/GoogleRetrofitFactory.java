/*
 * Builds a Retrofit from the OkHttpClient, Moshi and BearerTokenInterceptor, passed in that order
 * to NetworkModule.provideGoogleRetrofit; checkNotNullFromProvides throws on null.
 */
package factory;

import com.galrelin.fishbowl.api.BearerTokenInterceptor;
import com.galrelin.fishbowl.di.NetworkModule;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class GoogleRetrofitFactory {
  public static Retrofit provideGoogleRetrofit(OkHttpClient okHttpClient, Moshi moshi, BearerTokenInterceptor bearerTokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleRetrofit(okHttpClient, moshi, bearerTokenInterceptor));
  }
}
