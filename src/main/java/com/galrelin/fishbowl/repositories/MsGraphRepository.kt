/*
 * Implements the OAuth repository contract by delegating to MsGraphDataSource. Auth state is the
 * data source's own oAuthEvents flow. Activity results go to the data source, and resetAuthState
 * writes back into that same flow. It also adds current-user lookup and session clearing beyond
 * the interface.
 */
package com.galrelin.fishbowl.repositories

import android.content.Intent
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsBetaRoom
import com.galrelin.fishbowl.models.microsoft.MsUser
import com.galrelin.fishbowl.repositories.auth.AuthEvent

class MsGraphRepository(
    private val dataSource: MsGraphDataSource
): OAuthRepositoryInterface {

    /**
     * This is the data source's flow itself, so its updates and resetAuthState's writes reach the
     * same collectors.
     */
    override val authState = dataSource.oAuthEvents

    override suspend fun fetchRooms(): Outcome<List<MsBetaRoom>> = dataSource.fetchRooms()

    override suspend fun fetchRoomEvents(room: String): Outcome<List<Event>> = dataSource.verifyRoom(room)

    /**
     * signOut calls attachListener, while clearSession calls detachListener.
     */
    override fun signOut() = dataSource.attachListener()

    override fun onAuthResult(data: Intent?, resultCode: Int) {
        dataSource.handleActivityResult(data, resultCode)
    }

    override fun resetAuthState() {
        // Sets the shared flow back to a successful AUTH_LOGIN_INIT event, so observers see the
        // login start state again.
        dataSource.oAuthEvents.value = Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT))
    }

    suspend fun getCurrentUser(): Outcome<MsUser> = dataSource.fetchUser()

    fun clearSession() = dataSource.detachListener()
}
