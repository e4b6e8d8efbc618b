/*
 * Lets Retrofit decode responses shaped as an object with a data field. Asked for type T, it takes
 * the next converter for FishbowlEnvelope<T> and returns only the inner value.
 */
package com.galrelin.fishbowl.api.fishbowl

import com.squareup.moshi.Types
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Unwrap Fishbowl API responses of the shape `{ "data": <T> }` and hand back
 * the inner value.
 */
internal object FishbowlEnvelopeConverter : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // For a requested List<Foo>, this builds FishbowlEnvelope<List<Foo>>.
        val envelopeType = Types.newParameterizedType(FishbowlEnvelope::class.java, type)
        // Passing this as skipPast makes Retrofit consult only the factories registered after this
        // one, which avoids recursing into itself.
        val delegate = retrofit.nextResponseBodyConverter<FishbowlEnvelope<Any>>(
            this, envelopeType, annotations,
        )
        return Unwrapper(delegate)
    }

    private class Unwrapper<T>(
        private val delegate: Converter<ResponseBody, FishbowlEnvelope<T>>,
    ) : Converter<ResponseBody, T> {
        override fun convert(value: ResponseBody): T? {
            // A null envelope yields null rather than throwing.
            return delegate.convert(value)?.data
        }
    }
}
