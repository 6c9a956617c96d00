/*
 * Request body with a required store id and product id list, plus a sort key that defaults to
 * "default".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchProductsByIdsRequest(
    @Json(name = "store_id")
    val storeId: Int,
    @Json(name = "product_ids")
    val productIds: List<String>,
    @Json(name = "sort")
    val sort: String = "default"
) {
    companion object
}
