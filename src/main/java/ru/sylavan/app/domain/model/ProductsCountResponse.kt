package ru.sylavan.app.domain.model

import uf.Json
import uf.JsonClass

/**
 * The JSON key is "totalCount" while the Kotlin property is count.
 */
@JsonClass(generateAdapter = true)
data class ProductsCountResponse(
    @Json(name = "totalCount")
    val count: Int
)
