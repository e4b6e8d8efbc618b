/*
 * Represents a room read from JSON, where "displayName" supplies the name and "userPrincipalName"
 * supplies the identifier that also serves as description and id.
 */
package com.galrelin.fishbowl.models.microsoft

import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    val resourceIdentifier: String
) :
    Room {

    private val resourceId: String

    init {
        resourceId = description
    }
    /**
     * The JSON carries no permission, so this is always UNKNOWN.
     */
    override val permission: Permission get() = Permission.UNKNOWN

    override val description: String get() = resourceIdentifier

    override val id: String
        get() = description
}
