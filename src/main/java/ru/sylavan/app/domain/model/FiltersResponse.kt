/*
 * Holds the filters reply: a products count text and its list of filters.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FiltersResponse(
    @Json(name = "products_count_text")
    val count: String,
    @Json(name = "filter_items")
    val rawFilters: List<Filter>
)
