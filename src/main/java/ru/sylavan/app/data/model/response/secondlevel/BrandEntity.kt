/*
 * Holds a brand's numeric id, optional name and optional prefilter settings, read by Moshi from
 * the JSON keys id, name and filter.
 */
package ru.sylavan.app.data.model.response.secondlevel

import ru.sylavan.app.data.model.response.PrefilterSettings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandEntity(
    @Json(name = "id") val brandId: Int,
    @Json(name = "name") val brandName: String?,
    @Json(name = "filter") val prefilter: PrefilterSettings?
)
