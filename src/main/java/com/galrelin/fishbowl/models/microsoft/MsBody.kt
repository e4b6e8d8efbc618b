/*
 * Pairs a content type string with its content text for JSON.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter treats both fields as required and non-null when parsing.
 */
@JsonClass(generateAdapter = true)
data class MsBody(
    val contentType: String,
    val content: String
)
