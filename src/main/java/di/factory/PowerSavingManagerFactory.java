/*
 * Builds the PowerSavingManager through the app module from a Context, a coroutine scope, the
 * error repository and the AndroidManager.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.utils.AndroidManager;
import com.galrelin.fishbowl.utils.PowerSavingManager;

public final class PowerSavingManagerFactory {
  public static PowerSavingManager providePowerSavingManager(Context context,
      CoroutineScope dispatcher, ErrorRepository errorRepository, AndroidManager androidManager) {
    // Argument order mirrors providePowerSavingManager, and a null return is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePowerSavingManager(context, dispatcher, errorRepository, androidManager));
  }
}
