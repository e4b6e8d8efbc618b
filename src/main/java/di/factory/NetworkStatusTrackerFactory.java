package di.factory;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.network.NetworkStatusTracker;

public final class NetworkStatusTrackerFactory implements x4.f_2 {
  public static NetworkStatusTracker provideNetworkStatusTracker(Context context) {
    return x4.e_2.c(AppModule.instance.provideNetworkStatusTracker(context));
  }
}
