package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные по чипам под кнопкой оформления заказа.
 *
 * @property quantity информация по количеству/сумме данного чипа.
 * @property informer информация для чипа.
 * @property transactionType тип чипа по цветам.
 *
 * */
@JsonClass(generateAdapter = true)
data class ChipsResponse(
    @Json(name = "quantity") val quantity: String,
    @Json(name = "informer") val informer: String,
    @Json(name = "transaction_type") val transactionType: Int?,
)
