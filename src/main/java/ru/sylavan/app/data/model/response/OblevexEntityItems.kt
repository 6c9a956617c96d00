/*
 * Pairs a page of product entities with its pagination data; both must be present and non-null
 * when read from JSON.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OblevexEntityItems(
    @Json(name = "items") val items: List<ProductEntity>,
    @Json(name = "pagination") val pagination: PaginationEntity
)
