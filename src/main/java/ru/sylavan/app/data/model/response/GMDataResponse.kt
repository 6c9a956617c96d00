/*
 * Holds one record mapped from snake_case JSON keys; only number and gm_address may be null, and
 * every other field is required. As a data class it gets value equality and copy. Its date field
 * needs a LocalDateTime adapter registered with Moshi, which has none built in.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class GMDataResponse(
    @Json(name = "flag") val flag: Boolean,
    @Json(name = "number") val number: String?,
    @Json(name = "id") val id: String,
    @Json(name = "sum") val sum: Int,
    @Json(name = "operation_type") val operationType: String,
    @Json(name = "date") val date: LocalDateTime,
    @Json(name = "benefit") val benefit: Int,
    @Json(name = "bonuses_redeem") val bonusesRedeem: Double,
    @Json(name = "bonuses_receive") val bonusesReceive: Double,
    @Json(name = "gm_name") val gmName: String,
    @Json(name = "gm_address") val gmAddress: String?,
    @Json(name = "position") val position: Int,
)
