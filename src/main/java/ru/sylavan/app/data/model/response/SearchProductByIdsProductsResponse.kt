/*
 * Wraps the required items list of product entities; missing or null items fail parsing.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

@JsonClass(generateAdapter = true)
data class SearchProductByIdsProductsResponse(
    @Json(name = "items")
    val items: List<ProductEntity>
)
