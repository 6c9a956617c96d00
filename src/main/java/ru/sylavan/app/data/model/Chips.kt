/*
 * Holds a chip's quantity text, informer text and numeric transaction type, all three required in
 * JSON.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Chips(
    @Json(name = "quantity") val quantity: String,
    @Json(name = "informer") val informer: String,
    @Json(name = "transaction_type") val transactionType: Int,
)
