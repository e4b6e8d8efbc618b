/*
 * Wires the EventRepositoryInterface from the data-source provider, local settings, the device
 * interface, error reporting, the recurring-event manager, analytics and the current-state
 * manager. The event and check-in DAOs and a coroutine scope complete its inputs. All ten pass
 * straight to the data module's createEventRepository, so this class holds no state and makes no
 * decisions of its own.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import com.galrelin.fishbowl.api.DataSourceProvider;
import com.galrelin.fishbowl.db.CheckInDao;
import com.galrelin.fishbowl.db.EventDao;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.AnalyticsRepository;
import com.galrelin.fishbowl.repositories.CurrentStateManager;
import com.galrelin.fishbowl.repositories.DeviceInterface;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.repositories.EventRepositoryInterface;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.repositories.RecurringEventManager;

public final class EventRepositoryFactory {
  public static EventRepositoryInterface provideEventRepository(DataSourceProvider dataSourceProvider,
      LocalSettingsRepository localSettingsRepository, DeviceInterface deviceInterface,
      ErrorRepository errorRepository, RecurringEventManager recurringEventManager,
      AnalyticsRepository analyticsRepository, CurrentStateManager currentStateManager,
      EventDao eventDao, CheckInDao checkInDao, CoroutineScope dispatcher) {
    // The provides-check turns a null repository into an immediate NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createEventRepository(dataSourceProvider, localSettingsRepository, deviceInterface, errorRepository, recurringEventManager, analyticsRepository, currentStateManager, eventDao, checkInDao, dispatcher));
  }
}
