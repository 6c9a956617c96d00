/*
 * Holds the category detail payload, including an optional banner tape, read from the JSON keys
 * named in each @Json annotation.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so an instance can be built when any key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class CategoryDetailEntity(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "is_adult")
    val is_adult: Boolean? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "disclaimer")
    val disclaimer: String? = null,
    @Json(name = "disclaimer_link")
    val disclaimerLink: String? = null,
    @Json(name = "disclaimer_url")
    val disclaimerUrl: String? = null,
    @Json(name = "banner_tape")
    val bannerTape: CategoryBannerTapeResponse? = null,
    @Json(name = "products_count_text")
    val productsCount: String? = null,
)
