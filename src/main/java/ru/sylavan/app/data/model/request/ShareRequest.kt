/*
 * Share request body that names an item by type and id, both required.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareRequest(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String
)
