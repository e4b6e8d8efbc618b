package di.factory;

import com.galrelin.fishbowl.db.MissedRecurringEventDao;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.repositories.FishbowlRepository;
import com.galrelin.fishbowl.repositories.RecurringEventManager;

public final class RecurringEventManagerFactory implements x4.f_2 {
  public static RecurringEventManager provideRecurringEventManager(
      MissedRecurringEventDao missedRecurringEventDao, FishbowlRepository fishbowlRepository,
      ErrorRepository errorRepository, D5.L_2 dispatcher) {
    return x4.e_2.c(DataModule.instance.createRecurringEventManager(missedRecurringEventDao, fishbowlRepository, errorRepository, dispatcher));
  }
}
