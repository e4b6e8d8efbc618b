/*
 * Provides the OAuth repository operations by delegating to a Google data source, sharing that
 * source's mutable OAuth event flow as its auth state. Activity results go to the data source,
 * which may publish new events into that flow, and resetAuthState pushes it back to the login-init
 * event.
 */
package com.galrelin.fishbowl.repositories

import android.content.Intent
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.google.GoogleDataSource
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.google.GoogleRoom
import com.galrelin.fishbowl.models.google.GoogleUser
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import kotlinx.coroutines.flow.MutableStateFlow

class GoogleRepository(
    private val dataSource: GoogleDataSource
) : OAuthRepositoryInterface {

    override val authState: MutableStateFlow<Outcome<OAuthEvent>>
        get() = authEventFlow

    /**
     * This is the same flow instance as dataSource.oAuthEvents, so writes from either side reach
     * every observer of authState.
     */
    private val authEventFlow: MutableStateFlow<Outcome<OAuthEvent>> = dataSource.oAuthEvents


    override fun onAuthResult(data: Intent?, resultCode: Int) {
        dataSource.handleActivityResult(data, resultCode)
    }

    override fun resetAuthState() {
        dataSource.oAuthEvents.value = Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT))
    }

    override suspend fun fetchRooms(): Outcome<List<GoogleRoom>> {
        return dataSource.fetchRooms()
    }

    override suspend fun fetchRoomEvents(room: String): Outcome<List<Event>> {
        return Outcome.failure("Not implemented")
    }

    override fun signOut() {
        dataSource.attachListener()
    }

    suspend fun getUser(): Outcome<GoogleUser> = dataSource.fetchUser()

    fun revokeAccess() {
        dataSource.detachListener()
    }
}
