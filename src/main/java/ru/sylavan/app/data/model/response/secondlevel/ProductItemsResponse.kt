package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.sylavan.app.data.model.response.PaginationEntity

/**
 * Wraps one page of products: the items list and its pagination entity. The adapter requires both
 * when parsing.
 */
@JsonClass(generateAdapter = true)
data class ProductItemsResponse(
    @Json(name = "items")
    val items: List<ProductEntity>,
    @Json(name = "pagination")
    val pagination: PaginationEntity
)
