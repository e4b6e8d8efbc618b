package com.galrelin.fishbowl.models.microsoft

import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room
import moshi.Json
import moshi.JsonClass

/**
 * A representation of a Microsoft Room.
 *
 * @see Room
 */
@JsonClass(generateAdapter = true)
data class MsRoom (
    @Json(name = "displayName")
    override val name: String,

    @Json(name = "userPrincipalName")
    private val resourceIdentifier: String
) :
    Room {

    private val resourceId: String

    init {
        resourceId = description
    }
    override fun getPermission(): Permission = Permission.UNKNOWN

    override val description: String get() = resourceIdentifier

    override val id: String
        get() = description
}
