// The app-update screen's view model (UpdateBinding uses uiState and onUpdateClicked(); DaggerAppComponent
// builds it from the device repository and the context; UpdateFragment shows it). It compares the build
// the server offers for this device with the installed one and opens the offered APK; it downloads
// nothing itself.
package com.galrelin.fishbowl.ui.update

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.SystemProperties
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UpdateViewModel(
    private val deviceRepository: DeviceInterface,
    private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(UpdateUiState())
    val uiState: StateFlow<UpdateUiState> get() = _uiState

    /** [uiState] as LiveData, which UpdateBinding observes. */
    val uiStateData: LiveData<UpdateUiState> = _uiState.asLiveData()

    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> get() = _navigation

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> get() = _closeEvent

    init {
        checkForUpdate()
    }

    /** Reads the device settings and compares the offered build with the installed one. */
    fun checkForUpdate(): Job = viewModelScope.launch {
        _uiState.value = UpdateUiState(isLoading = true, isBusy = true)
        val device = deviceRepository.observeDevice().first()
        val apkUrl = apkUrlFor(device)
        _uiState.value = UpdateUiState(
            isLoading = false,
            isBusy = false,
            isUpdateAvailable = device.offerAndroidUpdate &&
                device.latestAndroidBuildNumber > installedBuildNumber() &&
                apkUrl != null,
            isRetryable = apkUrl != null,
            latestVersion = device.latestAndroidVersion,
            apkUrl = apkUrl
        )
    }

    /** Opens the offered APK when there is an update; otherwise leaves the screen. */
    fun onUpdateClicked() {
        val state = _uiState.value
        val apkUrl = state.apkUrl
        if (state.isUpdateAvailable && apkUrl != null) {
            _navigation.value = Event(Destination(Screen.Web, apkUrl))
        } else {
            _closeEvent.value = Event(Unit)
        }
    }

    // Philips panels (model 10BDL, as the LED choice tells them apart) have their own build.
    private fun apkUrlFor(device: Device): String? {
        val philips = if (SystemProperties(context).model.contains("10BDL")) device.philipsApkUrl else null
        return (philips ?: device.mainApkUrl ?: device.legacyApkUrl)?.takeIf { it.isNotBlank() }
    }

    private fun installedBuildNumber(): Long = try {
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
}
