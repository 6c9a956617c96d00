/*
 * Request filter with value lists, a range, optional flags, brand and categories under snake_case
 * JSON keys; filter, range and categories are passed up to BaseFilter.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "filter") override val filter: Collection<String>?,
    @Json(name = "range") override val range: Collection<String>,
    @Json(name = "is_favorite") val isFavorite: Boolean? = null,
    @Json(name = "is_novelty") val isNovelty: Boolean? = null,
    @Json(name = "brand_id") val brandId: Int? = null,
    @Json(name = "is_already_bought") val isAlreadyBought: Boolean? = null,
    @Json(name = "categories") override val categories: Collection<String>? = null,
) : BaseFilter(filter, range, categories)
