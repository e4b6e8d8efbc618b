/*
 * Declares the contract for a stream of event data sources that can change over time.
 */
package com.galrelin.fishbowl.api

import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import kotlinx.coroutines.flow.Flow

interface DataSourceProvider {
	fun getEventDataSources(): Flow<EventDataSourceInterface>
}
