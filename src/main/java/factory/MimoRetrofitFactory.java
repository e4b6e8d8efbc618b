/*
 * Builds a Retrofit from the OkHttpClient and Moshi through NetworkModule.provideMimoRetrofit;
 * checkNotNullFromProvides throws if it returns null.
 */
package factory;

import com.galrelin.fishbowl.di.NetworkModule;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class MimoRetrofitFactory {
  public static Retrofit provideMimoRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMimoRetrofit(okHttpClient, moshi));
  }
}
