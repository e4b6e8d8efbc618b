/*
 * Server kinds with fixed integer codes; fromValue throws NoSuchElementException for an unknown
 * code.
 */
package com.galrelin.fishbowl.utils.models

enum class ServerType(val value: Int) {
	Empty(0),
	Google(1),
	Ms365(2),
	Exchange(3),
	Teamup(4),
	Offline(5),
	Ms365ClientCredentials(6),
	GoogleServiceAccount(7);

	companion object {
		fun fromValue(value: Int): ServerType =
			values().first { it.value == value }
	}
}
