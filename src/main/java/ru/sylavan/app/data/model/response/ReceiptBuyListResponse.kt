/*
 * JSON reply with an optional name and an optional integer sum, both nullable.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptBuyListResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "sum")
    val sum: Int?,
)
