/*
 * Gets the app module's KioskManager for a Context and error repository, throwing a
 * NullPointerException if the module hands back null.
 */
package di.factory;

import dagger.internal.Preconditions;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.utils.KioskManager;

public final class KioskManagerFactory {
  public static KioskManager provideKioskManager(Context context, ErrorRepositoryInterface errorRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKioskManager(context, errorRepository));
  }
}
