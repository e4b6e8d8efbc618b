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
