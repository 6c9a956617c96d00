/*
 * Holds the list of store entries that the JSON sends under the pvz key.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickUpPointsResponse(
    @Json(name = "pvz")
    val stores: List<StoreResponse>
)
