package com.galrelin.fishbowl.models.google

import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleRoom (
    @Json(name = "id") private val id: String,
    @Json(name = "summary") private val name: String,
    @Json(name = "accessRole") val accessRole: String
) : Room {
    private val permission = when (accessRole) {
        "reader" -> Permission.READ_ONLY
        "writer" -> Permission.WRITE_ACCESS
        "freeBusyReader" -> Permission.READ_ONLY
        "owner" -> Permission.WRITE_ACCESS
        else -> Permission.NO_ACCESS
    }

    override fun getId(): String {
        return id
    }

    override fun getName(): String {
        return name
    }

    private val roomId = getId()
    private val description = ""

    override fun getDescription() = roomId

    override fun getPermission() = permission
}
