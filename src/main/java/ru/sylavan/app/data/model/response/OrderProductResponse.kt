/*
 * One product of an order: a required id and a url that may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductResponse(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String?
)
