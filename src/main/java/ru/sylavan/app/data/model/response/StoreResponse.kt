/*
 * Holds a store's numeric store_id and its name, both required and non-null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreResponse(
    @Json(name = "store_id")
    val storeId: Long,
    @Json(name = "name")
    val name: String
)
