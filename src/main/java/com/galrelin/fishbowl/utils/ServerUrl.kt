package com.galrelin.fishbowl.utils

/**
 * The EWS endpoint for an Exchange server address as it was entered: https:// when no scheme is
 * given, /EWS/Exchange.asmx when only a host is.
 */
fun normalizeServerUrl(server: String): String {
    val trimmed = server.trim().trimEnd('/')
    val url = if (trimmed.contains("://")) trimmed else "https://$trimmed"
    return if (url.substringAfter("://").contains('/')) url else "$url/EWS/Exchange.asmx"
}

/** The server address to store for what was entered: the host of a mail address, else the entry itself. */
fun toServerAddress(entered: String): String = entered.trim().substringAfter('@')

/** The stored server address as the setup screen shows it: without scheme and EWS path. */
fun fromServerAddress(server: String): String =
    server.substringAfter("://").removeSuffix("/EWS/Exchange.asmx")
