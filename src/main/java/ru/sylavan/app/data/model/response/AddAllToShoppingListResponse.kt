/*
 * Holds an untyped JSON data payload and an optional notification list, both of which may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAllToShoppingListResponse(
    @Json(name = "data")
    val data: Any?,
    @Json(name = "notifications")
    val notifications: List<NotificationModel>?
)
