/*
 * Groups tags, optional products and category, and a products count held as text; only tags and
 * productsCount are required and non-null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

@JsonClass(generateAdapter = true)
data class FavoriteProductEntity(
    @Json(name = "tags")
    val tags: Collection<TagEntity>,
    @Json(name = "products")
    val products: FavoriteProductItems?,
    @Json(name = "category")
    val category: CategoryDetailEntity?,
    @Json(name = "products_count_text")
    val productsCount: String
)
