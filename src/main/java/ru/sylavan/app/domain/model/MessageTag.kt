/*
 * Pairs a category with a title; both JSON keys are required and non-null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageTag(
    @Json(name = "category") val category: String,
    @Json(name = "title") val title: String,
)
