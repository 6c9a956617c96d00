/*
 * Wraps the store list found under the JSON key "stores"; the list itself must be non-null.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoresResponse(
    @Json(name = "stores")
    val stores: List<StoreResponse>,
)
