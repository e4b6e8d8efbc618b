package com.galrelin.fishbowl.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.liveData
import com.galrelin.fishbowl.db.CheckInDao
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.models.CheckIn
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.EventsAndCheckIns
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime

class CheckInRepository (val checkInDao: CheckInDao,
                         private val deviceDao: DeviceDao,
                         private val recurringEventManager: RecurringEventManager,
                         private val errorRepository: ErrorRepositoryInterface,
                         private val coroutineScope: CoroutineScope
) {

    private val deviceFlow = deviceDao.observeDevice()
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    //Query to check if any event can be checked in.
    val eventToCheckIn = liveData {
        var device: Device
        var eventToCheckIn: EventsAndCheckIns?

        while (true) {
            device = deviceFlow.first()
            eventToCheckIn = checkInDao.getEventBetween(
                DateTime.now().plusMinutes(device.checkInPreMinutes),
                DateTime.now().minusMinutes(device.checkInPostMinutes)
            )

            val e = eventToCheckIn?.event

            if (device.checkInEnabled) {
                val checkinWindow = (device.checkInPreMinutes + device.checkInPostMinutes)
                //Events shorter than the check-in window and all-day events are checked in automatically.
                if(e != null && (e.durationMinutes < checkinWindow || e.isAllDay)) {
                    checkIn(e)
                    emit(null)
                }
                else {
                    emit(e)
                }
            }

            delay(5_000L)
        }
    }

    suspend fun checkIn(event: Event) {
        //Write the check-in to the database
        checkInDao.insert(CheckIn(event.id))
        errorRepository.addLog("Event ${event.id.takeLast(7)} checked in",
            requestType = RequestType.CHECK_IN,
            eventId = event.id,
            seriesId = event.masterEventId,
            level = LogLevel.DEBUG)

        //If this is a recurring event, pass it on to the recurring event manager.
        event.masterEventId?.let {
            recurringEventManager.recordMissedCheckIn(it)
        }
    }

    val eventToCancel = liveData {
        var device = deviceFlow.first()
        while (true) {
            //Look up the event to cancel, relative to the end of the check-in window.
            val endTime = DateTime.now().minusMinutes(device.checkInPostMinutes)
            val cancelEvent = checkInDao.getCurrentEvent(endTime)

            if (device.checkInEnabled) {
                emit(cancelEvent?.event)
            }

            delay(1_000L) //Repeat every second
            device = deviceFlow.first()
        }
    }

    val checkIns = checkInDao.getAllCheckIns()

}
