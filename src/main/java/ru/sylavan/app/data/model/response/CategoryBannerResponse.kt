/*
 * Describes one category banner: id, image, link, url, advertising marking and description, each
 * optional and defaulting to null when absent from the JSON.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBannerResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "adv_marking") val advertisingMarking: BannerAdvertisingMarkingEntity? = null,
    @Json(name = "description") val description: String? = null
)
