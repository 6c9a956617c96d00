/*
 * Pairs an Int id with a name, read from JSON keys of the same names.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackSubject(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
)
