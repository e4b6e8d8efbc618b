/*
 * Contract for the event layer the app uses: it exposes the current event as LiveData and the
 * event list, its Outcomes and the server type as Flows; createEvent checks in by default and
 * endEvent assumes the event did not end early.
 */
package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.utils.models.ServerType
import org.joda.time.DateTime
import kotlinx.coroutines.flow.Flow

interface EventRepositoryInterface {

    fun observeCurrentEvent(): LiveData<Outcome<Event?>>

    suspend fun refreshEvents()

    fun observeEvents(): Flow<List<Event>>

    fun observeEventOutcomes(): Flow<Outcome<List<Event>>>

    fun observeServerType(): Flow<ServerType>

    suspend fun createEvent(start: DateTime, end: DateTime, title: String, andCheckIn: Boolean = true): Outcome<Event>

    suspend fun endEvent(event: Event, endedEarly: Boolean = false): Outcome<Event>

}
