/*
 * Builds a documentation link for an error from its server type and identifier, grouping server
 * types into path categories.
 */
package com.galrelin.fishbowl.utils.models

import java.util.Locale

data class ErrorWithAction(
	private val serverType: ServerType,
	val appMessage: String,
	private val identifier: String,
) {
	companion object {
		private val BASE_URL = "https://roomdisplay.example/docs/errors/"
	}

	private fun getCategory(): String {
		return when (this.serverType) {
			ServerType.Empty -> "general"
			ServerType.Google -> "google"
			ServerType.Ms365 -> "microsoft"
			ServerType.Exchange -> "exchange"
			ServerType.Teamup -> "teamup"
			ServerType.Offline -> "offline"
			ServerType.Ms365ClientCredentials -> "microsoft"
			ServerType.GoogleServiceAccount -> "google"
		}
	}

	/**
	 * Spaces become hyphens and lowercasing uses the root locale, so the result doesn't depend on
	 * the device language: "Auth Failed" becomes "auth-failed".
	 */
	private fun sanitizeIdentifier(identifier: String): String =
		identifier.replace(" ", "-").lowercase(Locale.ROOT)

	fun getDocUrl(): String {
		return if (this.serverType == ServerType.Empty || this.serverType == ServerType.Offline) {
			BASE_URL + "general/" + this.identifier
		} else {
			BASE_URL + getCategory() + "/" + sanitizeIdentifier(this.identifier)
		}
	}
}
