/*
 * A room identified by id and name, whose permission is fixed at UNKNOWN and whose description
 * returns the id.
 */
package com.galrelin.fishbowl.models.microsoft

import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.Room

class ExchangeRoom(
    override val id: String,
    override val name: String
) : Room {
    @Suppress("unused")
    private val displayName: String = name

    @Suppress("unused")
    private val address: String = id

    override val permission: Permission = Permission.UNKNOWN

    override val description: String
        get() = address

    /**
     * Equality and hashCode both use only id and name, so equal rooms hash alike; an instance of
     * any other Room type never equals an ExchangeRoom.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeRoom) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExchangeRoom(id=$id, name=$name)"
    }
}
