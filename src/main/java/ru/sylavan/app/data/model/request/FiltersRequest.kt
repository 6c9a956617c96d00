/*
 * Describes the JSON body for a filters request: every field except purpose may be null or
 * omitted, and include falls back to the single entry "filters" when it is not supplied.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FiltersRequest(
    @Json(name = "query") val query: String? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "set_id") val setId: Int? = null,
    @Json(name = "filter") val filter: Filter? = null,
    @Json(name = "include") val include: Collection<String>? = listOf("filters"),
    @Json(name = "action") val action: FilterAction? = null,
    @Json(name = "purpose") val purpose: FilterPurpose
)
