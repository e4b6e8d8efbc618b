package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.models.google.Envelope
import com.squareup.moshi.Types
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Unwrap Google list responses of the shape `{ "items": <T> }` and hand back the inner list.
 * Other responses (a single event, the user profile) go to the next converter as they are.
 */
internal object GoogleEnvelopeConverter : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        if (Types.getRawType(type) != List::class.java) return null
        val envelopeType = Types.newParameterizedType(Envelope::class.java, type)
        val delegate = retrofit.nextResponseBodyConverter<Envelope<Any>>(
            this, envelopeType, annotations,
        )
        return Unwrapper(delegate)
    }

    private class Unwrapper<T>(
        private val delegate: Converter<ResponseBody, Envelope<T>>,
    ) : Converter<ResponseBody, T> {
        override fun convert(value: ResponseBody): T? {
            return delegate.convert(value)?.items
        }
    }
}
