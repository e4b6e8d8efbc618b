/*
 * Returns an OkHttpClient built by NetworkModule.provideOkHttpClient from the security provider
 * and context; checkNotNullFromProvides throws if it is null.
 */
package factory;

import android.content.Context;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import java.security.Provider;
import okhttp3.OkHttpClient;

public final class ExternalScopeFactory {
  public static OkHttpClient provideExternalScope(Provider securityProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(securityProvider, context));
  }
}
