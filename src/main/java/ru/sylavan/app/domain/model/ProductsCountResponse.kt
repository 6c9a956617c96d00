/*
 * Wraps a total count, read from the JSON key "totalCount".
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsCountResponse(
    @Json(name = "totalCount")
    val count: Int
)
