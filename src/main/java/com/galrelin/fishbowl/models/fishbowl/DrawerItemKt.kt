/*
 * Maps each app drawer target to the screen it opens; most targets map to a fixed screen, while
 * Setup and Room also depend on the configured server type.
 */
@file:JvmName("DrawerItemKt")

package com.galrelin.fishbowl.models.fishbowl

import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.models.ServerType

/**
 * Resolves the correct [Screen] for this drawer target based on the provided [serverType].
 */
fun AppDrawerTarget.resolveScreen(serverType: ServerType): Screen = when (this) {
    AppDrawerTarget.Settings -> Screen.Config
    AppDrawerTarget.Link -> Screen.Link
    AppDrawerTarget.ErrorList -> Screen.ErrorList
    AppDrawerTarget.Update -> Screen.Update
    AppDrawerTarget.KioskAdmin -> Screen.KioskAdmin
    AppDrawerTarget.Exit -> Screen.Exit
    // Both Google variants share the Google selection screen and both Ms365 variants share Ms365
    // selection; any unlisted server type falls back to the Link screen.
    AppDrawerTarget.Setup -> when (serverType) {
        ServerType.Google -> Screen.GoogleSelection
        ServerType.Ms365 -> Screen.Ms365Selection
        ServerType.Ms365ClientCredentials -> Screen.Ms365Selection
        ServerType.GoogleServiceAccount -> Screen.GoogleSelection
        ServerType.Exchange -> Screen.ExchangeSetup
        ServerType.Teamup -> Screen.TeamupSetup
        else -> Screen.Link
    }
    AppDrawerTarget.Room -> when (serverType) {
        ServerType.Google -> Screen.GoogleRoom
        ServerType.Ms365 -> Screen.Ms365Room
        // Unlike Setup, client-credentials Ms365 gets the manual room screen rather than the
        // regular Ms365 room screen.
        ServerType.Ms365ClientCredentials -> Screen.Ms365RoomManual
        ServerType.GoogleServiceAccount -> Screen.GoogleRoom
        ServerType.Exchange -> Screen.ExchangeRoom
        ServerType.Teamup -> Screen.TeamupRoom
        else -> Screen.Link
    }
    // Like the other fixed targets, Server ignores serverType.
    AppDrawerTarget.Server -> Screen.Server
}
