/*
 * Holds one named group of online-order products read from JSON, where only the text field may be
 * null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderGroupResponse(
    @Json(name = "name") val name: String,
    @Json(name = "text") val text: String?,
    @Json(name = "products") val productListResponse: List<OnlineOrderProductListResponse>
)
