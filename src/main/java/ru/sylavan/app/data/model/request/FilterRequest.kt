/*
 * Holds filter and range string collections plus an optional tag, favorite flag, brand and
 * already-bought flag, each bound to a snake_case JSON key. Only the last two have defaults.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterRequest(
    @Json(name = "filter") val filter: Collection<String>,
    @Json(name = "range") val range: Collection<String>,
    @Json(name = "tag_id") val tag_id: Int?,
    @Json(name = "is_favorite") val is_favorite: Boolean?,
    @Json(name = "brand_id") val brand_id: Int? = null,
    @Json(name = "is_already_bought") val isAlreadyBought: Boolean? = null
)
