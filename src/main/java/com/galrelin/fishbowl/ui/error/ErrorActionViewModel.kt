/*
 * Reads an error message and an error address from saved navigation arguments, then exposes a
 * quoted message and a title chosen by the address prefix. It also offers a navigation event to
 * the web screen and a dismissed flag for the view to observe.
 */
package com.galrelin.fishbowl.ui.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination

class ErrorActionViewModel (savedStateHandle: SavedStateHandle) : ViewModel() {

    //In
    val errorMessage = MutableLiveData<String>("\"${savedStateHandle.get<Any>("error_message").toString()}\"")
    /**
     * A missing "error_url" becomes an empty string, which gives the plain "Error" title.
     */
    private val errorUrl: String = savedStateHandle.get<String?>("error_url") ?: ""
    private val errorUrlLiveData = MutableLiveData(savedStateHandle.get<String?>("error_url") ?: "")

    //Out
    val errorTitle: LiveData<String> = errorUrlLiveData.map { describeError(it) }
    val navigation = MutableLiveData<Event<Destination>>()
    val dismissed = MutableLiveData<Boolean>()

    /**
     * Matches on prefix only, so "exchange/cal" gives "Microsoft returned an error".
     */
    private fun describeError(errorUrl: String) =
        when {
            errorUrl.startsWith("google/") -> "Google returned an error"
            errorUrl.startsWith("microsoft/") || errorUrl.startsWith("exchange/") -> "Microsoft returned an error"
            errorUrl.startsWith("teamup/") -> "Teamup returned an error"
            else -> "Error"
        }

    fun navigateToWeb(){
        // Uses the fixed errorUrl read at construction, not errorUrlLiveData.
        navigation.value = Event(Destination(Screen.Web, errorUrl))
    }

    fun setDismissed(value: Boolean){
        dismissed.value = value
    }
}
