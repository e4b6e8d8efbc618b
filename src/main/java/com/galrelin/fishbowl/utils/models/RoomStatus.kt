/*
 * Lists three room states: free, busy, or busy soon.
 */
package com.galrelin.fishbowl.utils.models

enum class RoomStatus { FREE, BUSY, BUSY_SOON }
