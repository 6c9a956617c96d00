package ru.sylavan.app.data.model.response

import uf.Json
import uf.JsonClass

/**
 * Moshi generates OnlineOrderPromoListResponseJsonAdapter from this annotation.
 */
@JsonClass(generateAdapter = true)
data class OnlineOrderPromoListResponse(
    @Json(name = "name") val name: String?,
)
