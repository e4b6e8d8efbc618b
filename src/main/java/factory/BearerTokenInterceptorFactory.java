/*
 * Takes no inputs: returns NetworkModule's BearerTokenInterceptor, and checkNotNullFromProvides
 * throws if that is null.
 */
package factory;

import com.galrelin.fishbowl.api.BearerTokenInterceptor;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;

public final class BearerTokenInterceptorFactory {
  public static BearerTokenInterceptor provideBearerTokenInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBearerTokenInterceptor());
  }
}
