/*
 * A room read from JSON where the address key supplies the id, which description also returns;
 * permission is always UNKNOWN.
 */
package com.galrelin.fishbowl.models.microsoft

import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsBetaRoom(
    @Json(name = "address")
    override val id: String,
    @Json(name = "name")
    override val name: String
) : Room {
    /**
     * Initialized after id is set, so description already returns the address.
     */
    @Suppress("unused")
    private val address: String = description
    override val description: String
        get() = id
    override val permission: Permission
        get() = Permission.UNKNOWN
}
