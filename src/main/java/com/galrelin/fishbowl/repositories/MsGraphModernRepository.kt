/*
 * Implements the OAuth repository contract against MsGraphModernDataSource, but only room-event
 * lookup reaches the data source. The auth state and room list are fixed values.
 */
package com.galrelin.fishbowl.repositories

import android.content.Intent
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.auth.api.MsGraphModernDataSource
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import kotlinx.coroutines.flow.MutableStateFlow

class MsGraphModernRepository(
    private val dataSource: MsGraphModernDataSource
): OAuthRepositoryInterface {

    /**
     * Starts at AUTH_LOGIN_INIT, and no method in this class changes it.
     */
    override val authState: MutableStateFlow<Outcome<OAuthEvent>> =
        MutableStateFlow(Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT)))

    /**
     * Always succeeds with an empty list, whatever the data source holds.
     */
    override suspend fun fetchRooms(): Outcome<List<Room>> = Outcome.success(emptyList())

    /**
     * Passes the room string to the data source's verifyRoom and returns its Outcome unchanged.
     */
    override suspend fun fetchRoomEvents(room: String): Outcome<List<Event>> = dataSource.verifyRoom(room)

    override fun signOut() {}

    override fun onAuthResult(data: Intent?, resultCode: Int) {}

    override fun resetAuthState() {}
}
