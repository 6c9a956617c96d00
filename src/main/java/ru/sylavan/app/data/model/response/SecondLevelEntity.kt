/*
 * Carries the tags, optional category, products and product count text read from one JSON object
 * by Moshi; tags must be present and non-null.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductItemsResponse
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondLevelEntity(
    @Json(name = "tags") val tags: Collection<TagEntity>,
    @Json(name = "category") val category: CategoryDetailEntity?,
    @Json(name = "products") val products: ProductItemsResponse?,
    @Json(name = "products_count_text") val productsCountText: String?
)
