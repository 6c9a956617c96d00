/*
 * Request body carrying one required string, serialized under the key type.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisclaimerRequest(
    @Json(name ="type")
    val type: String
)
