/*
 * Describes a tape of category banners: an optional id, a content type and an optional list of
 * banners.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBannerTapeResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "content_type") val contentType: CategoryBannerTapeType?,
    @Json(name = "content") val content: List<CategoryBannerResponse>? = null
)
