package com.galrelin.fishbowl.ui.config

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber as Log

class LogoViewModel(
    private val fishbowlRepository: FishbowlRepository,
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() = _message

    private val _reloadEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent: LiveData<Event<Unit>> get() = _reloadEvent

    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> get() = _navigation

    /** The loaded [Device], which holds the displayed [Device.urlRoomLogo] URL and the [Device.layoutType]. */
    val device = MutableLiveData<Device?>(null)

    /** The URL of the current preview image. */
    val logoUrl = MutableLiveData("https://rooms.example/icon_room_main.png")

    /** Whether a device is loaded and uses layout type 0. */
    val logoDefault: LiveData<Boolean> =
        device.map { device ->
            device != null && device.layoutType == 0
        }

    val saving = MutableLiveData(false)

    /** The progress of the current image upload. */
    private val uploadProgress = MutableLiveData(0)

    /** Whether an image is currently being uploaded. */
    private val _uploading = MutableLiveData(false)
    val uploading: LiveData<Boolean> get() = _uploading

    /** An event requesting a restart. */
    private val _restartEvent = MutableLiveData<Event<Boolean>>()
    val restartEvent: LiveData<Event<Boolean>> get() = _restartEvent

    init {
        getConfig()
    }

    /**
     * Load the displayed device configuration.
     */
    private fun getConfig() =
        viewModelScope.launch {
            val device = fishbowlRepository.observeDevice().firstOrNull()
            this@LogoViewModel.device.value = device
            logoUrl.value = device?.urlRoomLogo ?: "https://rooms.example/icon_room_main.png"
        }

    /** Emit a reload event. */
    fun triggerReload() {
        _reloadEvent.value = Event(Unit)
    }

    /** Send the user to the device settings glossary documentation. */
    fun openGlossary() {
        _navigation.value =
            Event(
                Destination(
                    Screen.Web,
                    "https://rooms.example/docs/manage/settings-glossary",
                ),
            )
    }

    /** Emit a restart event. */
    fun triggerRestart() {
        _restartEvent.value = Event(true)
    }

    /**
     * Reset the logo to default.
     */
    fun resetLogo() {
        logoUrl.value = "https://rooms.example/icon_room_main.png"
    }

    /**
     * Save changes to the logo.
     */
    fun saveConfig() =
        viewModelScope.launch {
            // save the new logo to the device
            val device = device.value ?: return@launch
            val logoUrl = logoUrl.value ?: return@launch
            device.urlRoomLogo = logoUrl
            _loading.value = true

            val outcome = fishbowlRepository.saveDevice(device)

            // hide the saving indicator
            _loading.value = false

            // error if the save fails
            when (outcome) {
                is Outcome.Failure -> {
                    Log.i(outcome.message)
                    _navigation.value =
                        Event(
                            Destination(
                                Screen.Toast,
                                "Failed to save logo",
                            ),
                        )
                }
                is Outcome.Success -> {
                    triggerReload()
                }
            }
        }

    /** Upload a new logo to the server and set the URL as the displayed image. */
    fun uploadLogo(uri: Uri) =
        viewModelScope.launch {
            // show the loading indicator
            _uploading.value = true
            uploadProgress.value = 0

            // upload the logo
            when (val outcome = fishbowlRepository.uploadLogo(uri) { progress -> uploadProgress.postValue(progress) }) {
                is Outcome.Failure -> {
                    // reset the upload progress on error
                    uploadProgress.value = 0
                    _uploading.value = false
                    _message.value = Event(outcome.message)
                }
                is Outcome.Success -> {
                    // set the successful upload url as the current preview image
                    logoUrl.value = outcome.value.url

                    // keep the loading indicator briefly before resetting it
                    delay(500)
                    uploadProgress.value = 0
                    _uploading.value = false
                }
            }
        }
}
