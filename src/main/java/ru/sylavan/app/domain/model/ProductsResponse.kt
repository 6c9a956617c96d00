/*
 * Holds one page of a product listing parsed from JSON. Every field is nullable, so a missing key
 * or a JSON null leaves that field null instead of failing the parse.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsResponse(
    @Json(name = "products") val products: List<ShortProduct>?,
    @Json(name = "pageNumber") val pageNumber: Int?,
    @Json(name = "pageCount") val pageCount: Int?,
    @Json(name = "totalCount") val totalCount: Int?,
    @Json(name = "maxRowCount") val maxRowCount: Int?
)
