package com.galrelin.fishbowl.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.LocalServer
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (view-model coroutines and LiveData resume there) until [get] gives a value. */
fun <T : Any> awaitMain(what: String, get: () -> T?): T {
    var value: T? = null
    until { value = get(); value != null }
    return value ?: throw AssertionError("no $what came")
}

/**
 * The Fishbowl backend as the settings screens meet it: a device update is stored and sent back as the
 * device (or refused with [refuseWith]); an error report is answered with [errorDetails]. Returns the updates.
 */
fun serveBackend(refuseWith: Int? = null, errorDetails: String = "{}"): List<JSONObject> {
    // Synchronized, because dispatch runs on the server's threads while the test reads the list on
    // its own.
    val updates = Collections.synchronizedList(mutableListOf<JSONObject>())
    // A dispatcher replaces the server's queue of enqueued responses for the rest of the test.
    LocalServer.server.dispatcher = object : Dispatcher() {
        // This matches the exact method and path. Anything else, including a path with a query
        // string, gets a 404.
        override fun dispatch(request: RecordedRequest): MockResponse = when ("${request.method} ${request.path}") {
            "PUT /fishbowl/device" -> {
                // The request body can be read only once, so it is parsed here, kept, and echoed
                // back under "data".
                val body = JSONObject(request.body.readUtf8()).also { updates += it }
                if (refuseWith != null) MockResponse().setResponseCode(refuseWith).setBody("""{"error":"Maintenance"}""")
                else MockResponse().setBody(JSONObject().put("data", body).toString())
            }
            "POST /fishbowl/device/error" -> MockResponse().setBody("""{"data":$errorDetails}""")
            else -> MockResponse().setResponseCode(404)
        }
    }
    // The list is live: it grows as updates arrive after this returns.
    return updates
}
