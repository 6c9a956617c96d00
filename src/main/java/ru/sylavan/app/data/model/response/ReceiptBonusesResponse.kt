/*
 * JSON reply holding only an optional name, null when absent or null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptBonusesResponse(
    @Json(name = "name")
    val name: String?,
)
