/*
 * Pairs an Int resource value with an array of string arguments.
 */
package com.galrelin.fishbowl.utils.models

data class RoomInfo(
	val resource: Int,
	val args: Array<String>
)
