/*
 * Enumerates fifteen request kinds, covering verification, event actions, check-ins, PIN codes and
 * settings, ending with UNKNOWN.
 */
package com.galrelin.fishbowl.utils.models

enum class RequestType {
	VERIFY,
	EVENT_FETCH,
	EVENT_CANCEL,
	EVENT_END,
	EVENT_CREATE,
	EVENT_EXTEND,
	CHECK_IN,
	CHECK_IN_MISSED,
	PIN_CODE,
	SLEEP,
	APP,
	SETTINGS,
	NETWORK,
	AUTH,
	UNKNOWN
}
