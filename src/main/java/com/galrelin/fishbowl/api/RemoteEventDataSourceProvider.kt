/*
 * Picks which calendar event data source the app should read from, based on the calendar type of
 * the observed device. Each device emitted by the repository's device flow is mapped to one of the
 * injected sources. Any type not matched explicitly falls back to the offline source. The mapping
 * flow is built once, at construction.
 */
package com.galrelin.fishbowl.api

import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.api.google.GoogleDataSource
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
import com.galrelin.fishbowl.api.offline.OfflineDataSource
import com.galrelin.fishbowl.api.teamup.TeamUpDataSource
import com.galrelin.fishbowl.auth.api.GoogleModernDataSource
import com.galrelin.fishbowl.auth.api.MsGraphModernDataSource
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The constructor parameters are not stored as properties; only the map lambda below captures and
 * uses the data sources.
 */
class RemoteEventDataSourceProvider(
    localSettingsRepository: LocalSettingsRepository,
    fishbowlRepository: FishbowlRepository,
    msGraphDataSource: MsGraphDataSource,
    msGraphModernDataSource: MsGraphModernDataSource,
    googleModernDataSource: GoogleModernDataSource,
    googleDataSource: GoogleDataSource,
    exchangeDataSource: ExchangeDataSource,
    teamUpDataSource: TeamUpDataSource,
    offlineDataSource: OfflineDataSource
) : DataSourceProvider {
    private val dataSourceFlow: Flow<EventDataSourceInterface> = fishbowlRepository
        .observeDevice()
        .map { fishbowlDevice ->
            when (fishbowlDevice.calendarType) {
                ServerType.Google -> googleDataSource
                ServerType.Ms365 -> msGraphDataSource
                ServerType.Exchange -> exchangeDataSource
                ServerType.Teamup -> teamUpDataSource
                ServerType.Ms365ClientCredentials -> msGraphModernDataSource
                ServerType.GoogleServiceAccount -> googleModernDataSource
                else -> offlineDataSource
            }
        }

    /**
     * Every caller gets the same flow instance, so no per-call state is created here.
     */
    override fun getEventDataSources(): Flow<EventDataSourceInterface> = dataSourceFlow
}
