/*
 * Holds a parsed response: required tags plus a category and a product page, each of which may be
 * null.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OblevexEntity(
    @Json(name = "tags") val tags: Collection<TagEntity>,
    @Json(name = "category") val category: CategoryDetailEntity?,
    @Json(name = "products") val products: OblevexEntityItems?
)
