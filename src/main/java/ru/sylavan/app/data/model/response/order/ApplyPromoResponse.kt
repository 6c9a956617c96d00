package ru.sylavan.app.data.model.response.order

import uf.Json
import uf.JsonClass

/**
 * Ответ на применение промокода д/покупки.
 *
 * @property contentHash идентификатор контекста в ответе.
 *
 * */
@JsonClass(generateAdapter = true)
data class ApplyPromoResponse(
    @Json(name = "context_hash") val contentHash: String,
)
