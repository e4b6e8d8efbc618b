/*
 * Returns a coil ImageLoader from NetworkModule.provideImageLoader, with the context and security
 * provider passed in that order; checkNotNullFromProvides throws on null.
 */
package factory;

import android.content.Context;
import coil.ImageLoader;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;
import java.security.Provider;

public final class WorkSchedulerFactory {
  public static ImageLoader provideWorkScheduler(Context context, Provider securityProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideImageLoader(context, securityProvider));
  }
}
