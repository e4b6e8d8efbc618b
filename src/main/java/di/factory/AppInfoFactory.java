/*
 * Returns the Moshi instance built by the app module's provideAppInfo, and throws a
 * NullPointerException if that call yields null.
 */
package di.factory;

import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

import com.galrelin.fishbowl.di.AppModule;

public final class AppInfoFactory {
  public static Moshi provideAppInfo() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppInfo());
  }
}
