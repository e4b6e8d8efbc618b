/*
 * Two-state connectivity value; a when over both objects needs no else branch.
 */
package com.galrelin.fishbowl.network

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
