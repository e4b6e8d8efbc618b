/*
 * Declares the contract that both Microsoft Graph repositories fulfil: an observable, writable
 * auth state, room and room-event fetches wrapped in Outcome, and hooks for sign-out, activity
 * results and auth reset.
 */
package com.galrelin.fishbowl.repositories

import android.content.Intent
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.Room
import kotlinx.coroutines.flow.MutableStateFlow

interface OAuthRepositoryInterface {
    val authState: MutableStateFlow<Outcome<OAuthEvent>>

    /**
     * The out projection lets an implementation return a list of a Room subtype, as
     * MsGraphRepository does with MsBetaRoom.
     */
    suspend fun fetchRooms(): Outcome<out List<Room>>

    suspend fun fetchRoomEvents(room: String): Outcome<List<Event>>

    fun signOut()

    fun onAuthResult(data: Intent?, resultCode: Int)

    fun resetAuthState()
}
