/*
 * Returns DispatcherModule.createSupervisedScope() as a CoroutineScope; checkNotNullFromProvides
 * throws if the scope is null.
 */
package factory;

import com.galrelin.fishbowl.di.DispatcherModule;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory {
  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.createSupervisedScope());
  }
}
