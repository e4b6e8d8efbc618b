/*
 * Creates the RecurringEventManager through the data module from the missed-recurring-event DAO,
 * the fishbowl repository, the error repository and a coroutine scope.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import com.galrelin.fishbowl.db.MissedRecurringEventDao;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.repositories.FishbowlRepository;
import com.galrelin.fishbowl.repositories.RecurringEventManager;

public final class RecurringEventManagerFactory {
  public static RecurringEventManager provideRecurringEventManager(
      MissedRecurringEventDao missedRecurringEventDao, FishbowlRepository fishbowlRepository,
      ErrorRepository errorRepository, CoroutineScope dispatcher) {
    // Inputs are passed in the module's declared order, and the provides-check throws if the
    // manager comes back null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createRecurringEventManager(missedRecurringEventDao, fishbowlRepository, errorRepository, dispatcher));
  }
}
