// What the app-update screen shows: UpdateViewModel sets it; UpdateBinding reads isLoading, isBusy,
// isUpdateAvailable and isRetryable; UpdateFragment reads it too.
package com.galrelin.fishbowl.ui.update

/**
 * The state of the update screen.
 *
 * @property isLoading the device settings are still being read
 * @property isBusy the header shows its progress indicator
 * @property isUpdateAvailable the server offers a newer build than the installed one
 * @property isRetryable there is an APK to open, so the update can be started (again)
 * @property latestVersion the version name the server offers
 * @property apkUrl the APK this device should install, if any
 */
data class UpdateUiState(
    val isLoading: Boolean = true,
    val isBusy: Boolean = false,
    val isUpdateAvailable: Boolean = false,
    val isRetryable: Boolean = false,
    val latestVersion: String = "",
    val apkUrl: String? = null,
)
