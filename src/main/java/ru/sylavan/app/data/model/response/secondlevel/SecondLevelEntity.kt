/*
 * Holds category data with its tags, products and count text, and tags become an empty list when
 * the JSON omits them.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.CategoryDetailEntity

@JsonClass(generateAdapter = true)
data class SecondLevelEntity(
    @Json(name = "tags") val tags: Collection<TagEntity>? = emptyList(),
    @Json(name = "category") val category: CategoryDetailEntity?,
    @Json(name = "products") val products: ProductItemsResponse?,
    @Json(name = "products_count_text") val productsCountText: String?,
)
