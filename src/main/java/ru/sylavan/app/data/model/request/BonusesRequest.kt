/*
 * Request body with one required Double, bonusesConsume, sent under the JSON key
 * "bonuses_consume".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusesRequest(
    @Json(name = "bonuses_consume")
    val bonusesConsume: Double
)
