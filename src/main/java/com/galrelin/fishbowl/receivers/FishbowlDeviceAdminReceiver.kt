package com.galrelin.fishbowl.receivers

import android.app.admin.DeviceAdminReceiver

/** The device-admin component that kiosk mode (lock task, home launcher, global settings) acts as. */
class FishbowlDeviceAdminReceiver : DeviceAdminReceiver()
