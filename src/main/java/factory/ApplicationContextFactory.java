/*
 * Hands the given context straight back, throwing from checkNotNullFromProvides if it is null.
 */
package factory;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory {
  public static Context provideContext(Context context) {
    return Preconditions.checkNotNullFromProvides(context);
  }
}
