/*
 * Groups two pairs of Long values, one for verification and one for event sync.
 */
package com.galrelin.fishbowl.utils.models

data class DeviceState(
	val verification: Pair<Long, Long>,
	val eventSync: Pair<Long, Long>
)
