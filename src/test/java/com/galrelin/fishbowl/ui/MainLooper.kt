package com.galrelin.fishbowl.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.utils.data.Event
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where view-model and LiveData work lands, until [done] holds (10 s at most). */
fun until(done: () -> Boolean) {
    // The deadline is wall-clock time, because the sleep below really lets time pass while
    // background threads work.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // idle() runs only what is already due on the main looper, so work that background threads
        // post later needs another pass.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within 10 s")
        Thread.sleep(10)
    }
}

/** Observed as a screen observes it, so that its value follows its source. */
fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever {} }

/** The content of the next event not yet handled. */
fun <T> LiveData<Event<T>>.next(): T {
    var content: T? = null
    until { content = value?.getContentIfNotHandled(); content != null }
    return content!!
}

/** The next request the local server gets, running the main looper meanwhile: "METHOD path". */
fun request(): RecordedRequest {
    var request: RecordedRequest? = null
    // With a zero timeout, takeRequest returns null at once when no request has arrived yet, and
    // the loop goes round again.
    until { request = LocalServer.server.takeRequest(0, TimeUnit.MILLISECONDS); request != null }
    return request!!
}

/**
 * For example "PUT /fishbowl/device". The query string stays part of the path.
 */
val RecordedRequest.line get() = "$method $path"
