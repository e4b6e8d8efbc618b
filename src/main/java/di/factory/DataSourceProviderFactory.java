/*
 * Assembles the DataSourceProvider from the local settings and fishbowl repositories plus seven
 * data sources: Microsoft Graph, Google, Exchange, TeamUp, offline, and the two modern auth
 * variants. Every argument is forwarded unchanged to the data module, and the result is checked
 * for null before it reaches the injector.
 */
package di.factory;

import dagger.internal.Preconditions;

import com.galrelin.fishbowl.api.DataSourceProvider;
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource;
import com.galrelin.fishbowl.api.google.GoogleDataSource;
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource;
import com.galrelin.fishbowl.api.offline.OfflineDataSource;
import com.galrelin.fishbowl.api.teamup.TeamUpDataSource;
import com.galrelin.fishbowl.auth.api.GoogleModernDataSource;
import com.galrelin.fishbowl.auth.api.MsGraphModernDataSource;
import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.FishbowlRepository;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;

public final class DataSourceProviderFactory {
  public static DataSourceProvider provideDataSourceProvider(
      LocalSettingsRepository localSettingsRepository, FishbowlRepository fishbowlRepository,
      MsGraphDataSource msGraphDataSource, GoogleDataSource googleDataSource,
      ExchangeDataSource exchangeDataSource, TeamUpDataSource teamUpDataSource,
      OfflineDataSource offlineDataSource, MsGraphModernDataSource msModern,
      GoogleModernDataSource googleModern) {
    // Arguments are forwarded by position, so their order must stay aligned with
    // createDataSourceProvider's parameter list.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createDataSourceProvider(localSettingsRepository, fishbowlRepository, msGraphDataSource, googleDataSource, exchangeDataSource, teamUpDataSource, offlineDataSource, msModern, googleModern));
  }
}
