/*
 * Request body holding one id, written to JSON under the key id.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailabilityRequestModel(
    @Json(name = "id")
    val id: String
)
