/*
 * Maps a possibly null server type to a readable name, giving an empty string for both null and
 * Empty. The JVM class name is set to ServerTypeKt.
 */
@file:JvmName("ServerTypeKt")

package com.galrelin.fishbowl.utils.models

fun ServerType?.toDisplayName(): String = when (this) {
	null -> ""
	ServerType.Empty -> ""
	ServerType.Google -> "Google"
	ServerType.Ms365 -> "Microsoft 365"
	ServerType.Exchange -> "Exchange"
	ServerType.Teamup -> "TeamUp"
	ServerType.Offline -> "Offline"
	ServerType.Ms365ClientCredentials -> "Microsoft 365 (App-Only)"
	ServerType.GoogleServiceAccount -> "Google (Service Account)"
}
