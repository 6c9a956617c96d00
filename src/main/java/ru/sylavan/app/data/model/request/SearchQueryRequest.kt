/*
 * Request body with a required query string and three integer counts that default to 8, 2 and 10
 * when not supplied.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchQueryRequest(
    @Json(name = "query")
    val query: String,
    @Json(name = "suggestions_max_count")
    val suggestionsMaxCount: Int = 8,
    @Json(name = "brands_max_count")
    val brandsMaxCount: Int = 2,
    @Json(name = "products_max_count")
    val productsMaxCount: Int = 10
)
