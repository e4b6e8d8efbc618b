// Stand-in for Firebase (com.google.firebase): see Firebase.kt.
package com.google.firebase

import android.content.Context

/** The default Firebase app; initializing it only records the application context. */
class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        /**
         * Never null here, unlike the SDK, which gives null when the project's Firebase
         * configuration is missing.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }
    }
}
