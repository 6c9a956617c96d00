/*
 * Moshi-annotated advertising item. Every property is nullable with a null default, so any key may
 * be missing, and adv_marking maps to advMarking.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvModule(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "link")
    val link: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "adv_marking")
    val advMarking: BannerAdvertisingMarkingEntity? = null
)
