/*
 * Provides the OAuth repository operations over a data source that needs no sign-in handling: room
 * and event fetches delegate to it, and the auth callbacks do nothing.
 */
package com.galrelin.fishbowl.repositories

import android.content.Intent
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.auth.api.GoogleModernDataSource
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import kotlinx.coroutines.flow.MutableStateFlow

class GoogleModernRepository(
    private val dataSource: GoogleModernDataSource
) : OAuthRepositoryInterface {

    override val authState: MutableStateFlow<Outcome<OAuthEvent>>
        get() = authEventFlow

    /**
     * Starts at a successful AUTH_LOGIN_INIT event and nothing in this class changes it, so
     * observers see only that value unless other code writes to the exposed mutable flow.
     */
    private val authEventFlow = MutableStateFlow(Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT)))


    override fun onAuthResult(data: Intent?, resultCode: Int) {
        // Nothing to handle for this data source.
    }

    override fun resetAuthState() {
        // Nothing to reset for this data source.
    }

    override suspend fun fetchRooms(): Outcome<List<Room>> {
        return dataSource.fetchRooms()
    }

    override suspend fun fetchRoomEvents(room: String): Outcome<List<Event>> {
        return dataSource.verifyRoom(room)

    }

    override fun signOut() {
        // Nothing to do for this data source.
    }

}
