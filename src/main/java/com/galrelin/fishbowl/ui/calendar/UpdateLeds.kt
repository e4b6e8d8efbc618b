/*
 * Maps a room status to a light setting on the view model's hardware interface: busy dims, free
 * brightens, busy soon sets ambient light.
 */
package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.utils.models.RoomStatus

suspend fun updateLeds(status: RoomStatus, model: CalendarViewModel) {
    when (status) {
        RoomStatus.BUSY -> {
            model.hardwareInterface.dimLights()
        }
        RoomStatus.FREE -> {
            model.hardwareInterface.brightenLights()
        }
        RoomStatus.BUSY_SOON -> {
            model.hardwareInterface.setAmbientLight()
        }
    }
}
