/*
 * Holds one category entry read from JSON. Every property is nullable except colspan, which has no
 * default and so must be present. adv_marking is the only property with a default, null, which is
 * used when its key is absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryEntity(
    @Json(name = "category_id")
    val category_id: Int?,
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
