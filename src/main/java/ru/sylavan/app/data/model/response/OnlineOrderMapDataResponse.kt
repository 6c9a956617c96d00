/*
 * Holds map settings from the online-order response: a required list of scale entries and two
 * optional strings.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderMapDataResponse(
    @Json(name = "scales") val scales: List<OnlineOrderScalesDataResponse>,
    @Json(name = "yandex_key") val yandexKey: String?,
    @Json(name = "yandex_url") val yandexUrl: String?
)
