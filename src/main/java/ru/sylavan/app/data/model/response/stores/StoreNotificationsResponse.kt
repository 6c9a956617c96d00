/*
 * Holds one store notification parsed from JSON, with the "color" key read into importance.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreNotificationsResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "text") val text: String,
    @Json(name = "color") val importance: Int
)
