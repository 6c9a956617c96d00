/*
 * Holds an optional date-time, a decimal amount and a text condition, each of which may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ExpiringBonusesResponse(
    @Json(name = "date")
    val date: LocalDateTime?,
    @Json(name = "amount")
    val amount: Double?,
    @Json(name = "condition")
    val condition: String?
)
