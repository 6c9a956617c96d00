/*
 * Pairs a required FavoriteProductEntity under "data" with an optional NotificationResponse list
 * under "notifications".
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteProductResponse(
    @Json(name = "data") val data: FavoriteProductEntity,
    @Json(name = "notifications") val notifications: List<NotificationResponse>?
)
