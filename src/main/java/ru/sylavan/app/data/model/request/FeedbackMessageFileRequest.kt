/*
 * Holds a file's name and data as two required strings.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackMessageFileRequest(
    @Json(name = "name") var name: String,
    @Json(name = "data") var data: String
)
