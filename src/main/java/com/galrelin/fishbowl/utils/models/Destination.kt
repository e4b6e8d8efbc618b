/*
 * Pairs a target Screen with an optional payload of any type, defaulting to null.
 */
package com.galrelin.fishbowl.utils.models

import com.galrelin.fishbowl.utils.Screen

data class Destination(
	val screen: Screen,
	val data: Any? = null,
)
