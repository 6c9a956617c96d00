package ru.sylavan.app.data.model.request

import uf.Json
import uf.JsonClass

/**
 * sort is nullable; storeId and productIds are required when read from JSON.
 */
@JsonClass(generateAdapter = true)
data class SearchByIdsRequest(
    @Json(name = "sort")
    val sort: String?,
    @Json(name = "store_id")
    val storeId: Int,
    @Json(name = "product_ids")
    val productIds: List<String>
)
