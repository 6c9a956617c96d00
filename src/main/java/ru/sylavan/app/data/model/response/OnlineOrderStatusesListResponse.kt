/*
 * Holds one order status entry: a nullable integer code and a nullable name.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderStatusesListResponse(
    @Json(name = "code") val code: Int?,
    @Json(name = "name") val name: String?,
)
