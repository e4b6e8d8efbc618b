/*
 * Returns the app module's SystemProperties built from a Context, throwing instead of passing a
 * null along.
 */
package di.factory;

import dagger.internal.Preconditions;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.utils.SystemProperties;

public final class SystemPropertiesFactory {
  public static SystemProperties provideSystemProperties(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSystemProperties(context));
  }
}
