/*
 * Holds the event id handed to the details screen and rebuilds it from a navigation Bundle,
 * throwing IllegalArgumentException when the eventId key is absent or holds null.
 */
package com.galrelin.fishbowl.ui.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsFragmentArgs(
    val eventId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
            // Sets the bundle's class loader before any read so its values unparcel with this
            // app's classes.
            bundle.classLoader = DetailsFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return DetailsFragmentArgs(__eventId)
        }
    }
}
