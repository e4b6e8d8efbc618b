/*
 * Passes a calendar id and password straight to the data source and returns its Outcome with the
 * list of rooms unchanged.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.teamup.TeamUpDataSource
import com.galrelin.fishbowl.models.Room

class TeamUpRepository(
    private val dataSource: TeamUpDataSource
) {
    suspend fun loadRooms(
        calendarId: String,
        password: String
    ): Outcome<List<Room>> = dataSource.fetchRooms(calendarId, password)
}
