/*
 * Reports internet connectivity from ConnectivityManager either as a Flow of NetworkStatus values
 * or as a one-shot Boolean. On Lollipop and newer, the flow emits as networks with internet
 * capability come and go. On older releases, it emits Available once. The Boolean check reads the
 * active network and, on Marshmallow and newer, needs both internet and validated capabilities.
 */
package com.galrelin.fishbowl.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber as Log

class NetworkStatusTracker(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observeStatus(): Flow<NetworkStatus> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getModernStatusTracker() else legacyStatusFlow()

    /**
     * Each collection registers its own callback, and distinctUntilChanged drops repeated states,
     * such as two onAvailable calls in a row for two networks.
     */
    private fun getModernStatusTracker(): Flow<NetworkStatus> = callbackFlow {
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d("onAvailable")
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                Log.d("onLost")
                trySend(NetworkStatus.Unavailable)
            }

            override fun onUnavailable() {
                Log.d("onUnavailable")
                trySend(NetworkStatus.Unavailable)
            }
        }

        connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkStatusCallback)

        // Holds the flow open until the collector cancels, then unregisters so the callback does
        // not outlive the collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }.distinctUntilChanged()

    /**
     * No callback is used here, so collectors see one Available and no later changes.
     */
    private fun legacyStatusFlow(): Flow<NetworkStatus> = flowOf(NetworkStatus.Available)

    fun isNetworkConnected(): Boolean {
        // Below Marshmallow only the active network info is read; a null info counts as not
        // connected.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        } else {
            // A null active network or null capabilities both give false instead of throwing.
            val network = connectivityManager.activeNetwork
                    ?: // no network found
                    return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    ?: // cannot get capabilities
                    return false
            // Internet capability alone is not enough; the network must also be validated by the
            // system, or the result is false.
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }
}
