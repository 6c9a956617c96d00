/*
 * Holds the nullable notification list read from a JSON object's "notifications" key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivateData(
    @Json(name = "notifications") val notifications: List<Notification>?
)
