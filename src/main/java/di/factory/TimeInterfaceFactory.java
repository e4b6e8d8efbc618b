/*
 * Creates the TimeInterface from a coroutine scope through the data module, and refuses a null
 * result with an exception.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.TimeInterface;

public final class TimeInterfaceFactory {
  public static TimeInterface provideTimeInterface(CoroutineScope dispatcher) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createTimeInterface(dispatcher));
  }
}
