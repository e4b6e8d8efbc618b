package di.factory;

import com.galrelin.fishbowl.db.AnalyticsDao;
import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.di.DatabaseModule;

public final class AnalyticsDaoFactory implements x4.f_2 {
  public static AnalyticsDao provideAnalyticsDao(AppDatabase database) {
    return x4.e_2.c(DatabaseModule.instance.provideAnalyticsDao(database));
  }
}
