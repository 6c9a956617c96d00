/*
 * Request body holding a single required id, serialized under the key id.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdpRequest(
    @Json(name = "id")
    val id: String,
)
