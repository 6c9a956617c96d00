/*
 * Moshi-mapped JSON model: a list of paged product groups and a pagination object, both required.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteProductItems(
    @Json(name = "groups") val groups: List<PagingGroupEntityResponse<ProductEntity>>,
    @Json(name = "pagination") val pagination: PaginationEntity
)
