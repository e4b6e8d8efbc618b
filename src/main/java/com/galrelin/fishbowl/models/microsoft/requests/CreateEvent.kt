/*
 * Request body for creating an event: title is sent as subject, and the start and end dates as
 * MsDate values.
 */
package com.galrelin.fishbowl.models.microsoft.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.galrelin.fishbowl.models.microsoft.MsDate

@JsonClass(generateAdapter = true)
data class CreateEvent(
  @Json(name = "subject")
  val title: String,
  @Json(name = "start")
  val startDate: MsDate,
  @Json(name = "end")
  val endDate: MsDate
)
