/*
 * Adapts a JSON object with id, summary and accessRole to the Room model, deriving a Permission
 * from the role string.
 */
package com.galrelin.fishbowl.models.google

import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleRoom (
    @Json(name = "id") override val id: String,
    @Json(name = "summary") override val name: String,
    @Json(name = "accessRole") val accessRole: String
) : Room {
    /**
     * Role strings other than these four, compared case-sensitively, give NO_ACCESS.
     */
    override val permission = when (accessRole) {
        "reader" -> Permission.READ_ONLY
        "writer" -> Permission.WRITE_ACCESS
        "freeBusyReader" -> Permission.READ_ONLY
        "owner" -> Permission.WRITE_ACCESS
        else -> Permission.NO_ACCESS
    }

    private val roomId = id
    override val description: String get() = roomId
}
