/*
 * A response whose "stores" list may be absent or null in the JSON.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAvailabilitiesResponse(
    @param:Json(name = "stores")
    val stores: List<NewAvailability>?
)
