/*
 * Returns DatabaseModule-free DispatcherModule.createScope() as a CoroutineScope;
 * checkNotNullFromProvides throws if that scope is null.
 */
package factory;

import com.galrelin.fishbowl.di.DispatcherModule;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class AppSettingsFactory {
  public static CoroutineScope provideAppSettings() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.createScope());
  }
}
