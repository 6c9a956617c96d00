/*
 * Search request body: a required query plus a product limit defaulting to 10.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AISearchQueryRequest(
    @Json(name = "query") val query: String,
    @Json(name = "products_max_count") val productsMaxCount: Int = 10
)
