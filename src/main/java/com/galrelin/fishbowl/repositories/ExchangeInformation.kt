package com.galrelin.fishbowl.repositories

/** The Exchange (EWS) server and account a device reads its room calendar with. */
data class ExchangeInformation(
    val serverUrl: String = "",
    val username: String = "",
    val encryptedPassword: String = "",
    val useImpersonation: Boolean = false
)
