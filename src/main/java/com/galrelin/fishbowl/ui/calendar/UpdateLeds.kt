package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.utils.models.RoomStatus

suspend fun updateLeds(status: RoomStatus, model: CalendarViewModel) {
    when (status) {
        RoomStatus.BUSY -> {
            model.hardwareInterface.setBusyLed()
        }
        RoomStatus.FREE -> {
            model.hardwareInterface.setFreeLed()
        }
        RoomStatus.BUSY_SOON -> {
            model.hardwareInterface.setBusySoonLed()
        }
    }
}
