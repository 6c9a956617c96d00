/*
 * Wraps the data payload and an optional notifications list decoded from JSON.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails decoding when data is missing or null.
 */
@JsonClass(generateAdapter = true)
data class IndividualDetailOfferResponse(

    @Json(name = "data")
    val data: IndividualBannerResponse,
    @Json(name = "notifications")
    val notifications: List<NotificationModel>?
)
