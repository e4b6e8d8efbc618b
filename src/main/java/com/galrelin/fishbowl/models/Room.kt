/*
 * Read-only contract exposing a room's id, name, description and access permission.
 */
package com.galrelin.fishbowl.models

interface Room {
    val id: String
    val name: String
    val description: String
    val permission: Permission
}
