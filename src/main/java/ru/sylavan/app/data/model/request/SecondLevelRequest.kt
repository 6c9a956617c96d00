/*
 * Request body with an optional category, sort, filter, include list, query and set id around a
 * required pagination object, with each property mapped to a snake_case JSON key.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * pagination is the only property without a default, and include defaults to three names.
 */
@JsonClass(generateAdapter = true)
open class SecondLevelRequest(
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "pagination") val pagination: PaginationRequestModel,
    @Json(name = "filter") val filter: Filter? = null,
    @Json(name = "include") var include: Collection<String>? = listOf("tags", "category", "products"),
    @Json(name = "query") val query: String? = null,
    @Json(name = "set_id") val setId: Int? = null
)
