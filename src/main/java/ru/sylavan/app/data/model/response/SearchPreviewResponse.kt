/*
 * Holds a search preview reply: optional lists of suggestions, brands, tags and products, plus a
 * required product count text. The first three lists default to null when their keys are absent,
 * but products has no default.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.domain.model.ProductPreview

@JsonClass(generateAdapter = true)
data class SearchPreviewResponse(
    @Json(name = "suggestions")
    val suggestions: List<String>? = null,
    @Json(name = "brands")
    val brands: List<Brand>? = null,
    @Json(name = "tags")
    val tags: List<TagEntity>? = null,
    @Json(name = "products")
    val products: List<ProductPreview>?,
    @Json(name = "products_count_text")
    val totalProductsCount: String
)
