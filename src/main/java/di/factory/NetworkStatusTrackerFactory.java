/*
 * Supplies the NetworkStatusTracker that the app module builds from a Context, and throws rather
 * than injecting null.
 */
package di.factory;

import dagger.internal.Preconditions;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.network.NetworkStatusTracker;

public final class NetworkStatusTrackerFactory {
  public static NetworkStatusTracker provideNetworkStatusTracker(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkStatusTracker(context));
  }
}
