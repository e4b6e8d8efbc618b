/*
 * Adapts a TeamUp subcalendar decoded from JSON to the Room interface, exposing its numeric id as
 * text and mapping the readonly flag to a Permission.
 */
package com.galrelin.fishbowl.models.teamup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room

@JsonClass(generateAdapter = true)
data class TeamUpRoom(
    @Json(name = "id") val numericId: Int,
    @Json(name = "name") override val name: String,
    @Json(name = "readonly") val readonly: Boolean
) : Room {
    /**
     * Reads the id getter during construction, so description returns the same decimal text as id,
     * for example "42".
     */
    private val idString = id
    private val cachedName = name
    override val description: String get() = idString
    override val permission: Permission
        get() = if (readonly) Permission.READ_ONLY else Permission.WRITE_ACCESS
    override val id: String get() = numericId.toString()
}
