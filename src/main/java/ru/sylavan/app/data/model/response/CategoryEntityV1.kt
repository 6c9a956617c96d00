/*
 * Describes a category entry with its banner image, link, deeplink, column span and optional
 * advertising marking, read through the @Json names.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * colspan is the only non-nullable property and has no default, while advertisingMarking is the
 * only property with a default.
 */
@JsonClass(generateAdapter = true)
class CategoryEntityV1(
    @Json(name = "id")
    val id: String?,
    @Json(name = "is_adult")
    val is_adult: Boolean?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "banner_image")
    val banner_image: String?,
    @Json(name = "colspan")
    val colspan: Int,
    @Json(name = "link")
    val link: LinkEntity?,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "adv_marking")
    val advertisingMarking: BannerAdvertisingMarkingEntity? = null,
)
