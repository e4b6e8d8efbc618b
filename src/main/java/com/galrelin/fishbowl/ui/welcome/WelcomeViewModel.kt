/*
 * Turns welcome-screen actions into navigation requests: each open call wraps a Destination in an
 * Event and posts it for observers.
 */
package com.galrelin.fishbowl.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination

class WelcomeViewModel : ViewModel() {

    private val loading = MutableLiveData(false)

    private val mutableDestinations = MutableLiveData<Event<Destination>>()
    /**
     * Exposed as read-only LiveData, so only this ViewModel emits destinations.
     */
    val destinations: LiveData<Event<Destination>> get() = mutableDestinations

    fun openDocs() {
        // Assigning value directly must happen on the main thread.
        mutableDestinations.value  = Event(
            Destination(
                Screen.Web,
                "https://talkroom-app.example/docs/quickstart")
        )
    }

    fun openServer() {
        // Only the screen is passed here, unlike the web destination.
        val destination = Destination(Screen.Server)
        mutableDestinations.value = Event(destination)
    }

}
