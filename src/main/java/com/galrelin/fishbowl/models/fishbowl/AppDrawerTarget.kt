package com.galrelin.fishbowl.models.fishbowl

/**
 * Targets used by the app drawer to determine which [Screen] should be opened when a drawer item is selected.
 *
 * - [Settings] maps directly to [Screen.Config].
 * - [Setup] maps to a provider-specific setup screen depending on [ServerType].
 * - [Link] maps to [Screen.Link].
 * - [Room] maps to the provider-specific room screen depending on [ServerType].
 * - [Server] maps to [Screen.Server].
 */
enum class AppDrawerTarget {
    Settings,
    Setup,
    Link,
    Room,
    Server,
    ErrorList,
    Update,
    KioskAdmin,
    Exit
}
