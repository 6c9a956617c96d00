/*
 * Search-by-ids reply holding an optional nested products object, null when absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchProductByIdsResponse(
    @Json(name = "products")
    val products: SearchProductByIdsProductsResponse?
)
