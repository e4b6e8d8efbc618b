/*
 * Streams an InputStream as an OkHttp request body and reports percentage progress after each
 * chunk. The stream's available() count serves as both the declared length and the progress
 * denominator.
 */
package com.galrelin.fishbowl.api.fishbowl

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.InputStream

class UploadStreamRequestBody(
    private val mediaType: String,
    private val inputStream: InputStream,
    private val onUploadProgress: ((Int) -> Unit)
) : RequestBody() {

    override fun contentLength(): Long = inputStream.available().toLong()

    override fun contentType(): MediaType = mediaType.toMediaType()

    override fun writeTo(sink: BufferedSink) {
        val len = inputStream.available().toFloat()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // use closes the stream afterwards, so this body can be written only once.
        inputStream.use { input ->
            var uploaded = 0
            while (true) {
                val read = input.read(buffer)
                if (read == -1) return
                sink.write(buffer, 0, read)
                uploaded += read
                // len is a Float, so the division is floating point; with 500 of 2000 bytes sent,
                // this reports 25.
                onUploadProgress((uploaded * 100 / len).toInt())
            }
        }
    }
}
