/*
 * Backs the Google room selection screen. Its init coroutine reads the first stored device, picks
 * the OAuth repository by the device's calendar type, mirrors that repository's auth state into
 * outcomeFlow, then loads rooms and starts tracking the stored resource ID. The screen observes
 * LiveData for rooms, loading, errors, navigation and auth intents. A room pick updates
 * resourceId, and navToNextScreen saves it to the device before moving on.
 */
package com.galrelin.fishbowl.ui.google.room

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.OAuthSourceManager
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.OAuthRepositoryInterface
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber as Log

/** ViewModel for the Google room selection screen */
class GoogleRoomViewModel(
  private val oAuthSourceManager: OAuthSourceManager,
  private val deviceRepository: FishbowlRepository,
) : ViewModel() {

  /**
   * Assigned only inside the init coroutine after the first device emission. getRooms and anything
   * else that reads it must run after that point.
   */
  private lateinit var repository: OAuthRepositoryInterface

  private val rooms = MutableLiveData<List<Room>>()
  private var resourceId = MutableLiveData<String>()
  private val loading = MutableLiveData(false)
  private val errorMessages = MutableLiveData<Event<String>>()
  private val navigationEvents = MutableLiveData<Event<Destination>>()
  private val intentEvents = MutableLiveData<Event<Intent>>()
  /**
   * Seeded with a successful login-init event that carries no intent, so authResult emits null
   * until the repository reports something.
   */
  private val outcomeFlow = MutableStateFlow(Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT)))
  /**
   * Through onAuthOutcome, any success that carries an intent also posts it to intentEvents. A
   * success without one maps to null, and a failure maps to Unit.
   */
  private val authResult = outcomeFlow.asLiveData().map(::onAuthOutcome)

  init {
    viewModelScope.launch {
      val device = deviceRepository.observeDevice().first()
      repository = oAuthSourceManager.getRepository(device.calendarType.ordinal)

      // Started as a child coroutine so the endless collection does not block getRooms and
      // getInitialValues below it.
      launch { repository.authState.collectLatest { outcomeFlow.value = it } }
      getRooms()
      getInitialValues()
    }
  }

  private fun getInitialValues() =
    viewModelScope.launch {
      // Keeps following the stored device, so a later device emission overwrites a resource ID set
      // by roomSelected.
      deviceRepository.observeDevice().collectLatest { device -> resourceId.value = device.resourceId }
    }

  private fun onAuthOutcome(event: Outcome<OAuthEvent>): Unit? =
    when (event) {
      is Outcome.Failure -> Unit
      is Outcome.Success -> event.value?.intent?.let { intentEvents.value = Event(it) }
    }

  /** The observable error message to be shown */
  fun getErrorMessage(): LiveData<Event<String>> = errorMessages

  /** The observable loading state */
  fun getLoading(): LiveData<Boolean> = loading

  /** The observable auth result */
  fun getAuthResult(): LiveData<Unit?> = authResult

  /** The observable navigation event */
  fun getNavigation(): LiveData<Event<Destination>> = navigationEvents

  /** Loads rooms from the calendar source */
  fun getRooms() =
    viewModelScope.launch {
      // loading stays true for the whole fetchRooms suspension and is cleared before either branch
      // runs.
      loading.value = true
      val result = repository.fetchRooms()
      loading.value = false
      when (result) {
        is Outcome.Failure -> {
          Log.i(result.message)
          errorMessages.value = Event(result.message)
          // A failed fetch clears any earlier list, so observers never keep showing stale rooms
          // beside the error.
          rooms.value = emptyList()
        }
        is Outcome.Success -> {
          Log.i(result.value.toString())
          rooms.value = result.value!!
        }
      }
    }

  /** The observable rooms list */
  fun getRoomList(): LiveData<List<Room>> = rooms

  /** The observable resource ID */
  fun getResourceId(): MutableLiveData<String> = resourceId

  /** The mutable rooms list */
  fun getMutableRooms(): MutableLiveData<List<Room>> = rooms

  /** Shows the documentation link for Google setup */
  fun showDocs() {
    navigationEvents.value = Event(Destination(Screen.Web, "https://vendor.example/docs/google"))
  }

  /** Navigates to the next screen */
  fun navToNextScreen() =
    viewModelScope.launch {
      // Requires resourceId to hold a value, either from the stored device or from roomSelected,
      // before this is called.
      val params =
        mapOf(
          "resource_id" to resourceId.value!!,
          "setup_completed_up_to" to SetupStep.Room.value,
        )
      when (val deviceUpdateResult = deviceRepository.updateDevice(params)) {
        is Outcome.Success -> navigationEvents.value = Event(Destination(Screen.Config))
        is Outcome.Failure -> {
          Log.e("Device update failed")
          errorMessages.value = Event(deviceUpdateResult.message)
          // Unauthorized: send the user back to the link screen
          if (deviceUpdateResult.code == 401) {
            navigationEvents.value = Event(Destination(Screen.Link))
          }
        }
      }
    }

  /** Selects a room */
  fun roomSelected(room: Room) =
    viewModelScope.launch {
      // The room's description, not a separate ID field, becomes the resource ID later saved by
      // navToNextScreen.
      resourceId.value = room.description
    }
}
