/*
 * A list of ProductEntity groups paired with a pagination block, both mapped to JSON keys of the
 * same names.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

@JsonClass(generateAdapter = true)
class AlreadyBoughtItems(
    @Json(name = "groups") val groups: List<PagingGroupEntityResponse<ProductEntity>>,
    @Json(name = "pagination") val pagination: PaginationEntity,
)
