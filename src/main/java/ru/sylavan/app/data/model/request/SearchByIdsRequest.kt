/*
 * Request body: nullable sort key, required integer store id and required list of product id
 * strings.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchByIdsRequest(
    @Json(name = "sort")
    val sort: String?,
    @Json(name = "store_id")
    val storeId: Int,
    @Json(name = "product_ids")
    val productIds: List<String>
)
