/*
 * Describes a category item exchanged as JSON; only colspan is required, link is a plain string,
 * and advertisingMarking defaults to null when adv_marking is absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryEntityV2(
    @Json(name = "id") val id: String?,
    @Json(name = "is_adult") val is_adult: Boolean?,
    @Json(name = "type") val type: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "banner_image") val banner_image: String?,
    @Json(name = "colspan") val colspan: Int,
    @Json(name = "link") val link: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "adv_marking") val advertisingMarking: BannerAdvertisingMarkingEntity? = null,
)
