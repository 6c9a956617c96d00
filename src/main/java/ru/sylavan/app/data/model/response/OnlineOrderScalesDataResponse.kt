/*
 * Holds one scale entry: a nullable integer title and a nullable string value.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderScalesDataResponse(
    @Json(name = "title") val title: Int?,
    @Json(name = "value") val value: String?,
)
