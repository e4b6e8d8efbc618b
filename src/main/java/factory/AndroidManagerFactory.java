/*
 * Constructs a new AndroidManager around the given context; checkNotNullFromProvides throws if the
 * result is null.
 */
package factory;

import android.content.Context;
import com.galrelin.fishbowl.utils.AndroidManager;
import dagger.internal.Preconditions;

public final class AndroidManagerFactory {
  public static AndroidManager provideAndroidManager(Context context) {
    return Preconditions.checkNotNullFromProvides(new AndroidManager(context));
  }
}
