package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
