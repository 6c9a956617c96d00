/*
 * Holds tags, a category and products read by Moshi; tags is non-null with no default, so it must
 * be present, while the others allow null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

@JsonClass(generateAdapter = true)
data class AlreadyBoughtEntity(
    @Json(name = "tags")
    val tags: Collection<TagEntity>,
    @Json(name = "category")
    val category: CategoryDetailEntity?,
    @Json(name = "products")
    val products: AlreadyBoughtItems?
)
