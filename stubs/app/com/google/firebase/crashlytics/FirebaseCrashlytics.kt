// Stand-in for Firebase Crashlytics: reports go to the device log instead of Google's servers.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

/** Records non-fatal exceptions, log messages and the user they belong to in the device log. */
class FirebaseCrashlytics private constructor() {
    @Volatile
    var userId: String = ""
        private set

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Non-fatal exception (user '$userId')", throwable)
    }

    /** A breadcrumb that the real SDK sends with the next report. */
    fun log(message: String) {
        Log.i(TAG, "Log (user '$userId'): $message")
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        /**
         * Works before FirebaseApp is initialized, unlike the SDK, which throws then.
         */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

/** `Firebase.crashlytics`, as the real SDK's extension. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
