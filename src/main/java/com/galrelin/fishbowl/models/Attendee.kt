/*
 * Holds an attendee's name in an open class whose property subclasses may override.
 */
package com.galrelin.fishbowl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Attendee(open val name: String)
