/*
 * Holds one parsed entry: a flag, an optional id, a timestamp, an operation type and code, a
 * description, bonuses redeemed and received, and a position. Moshi generates the adapter from the
 * annotated key names.
 */
package ru.sylavan.app.data.model.response

import java.time.LocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonCheckDataResponse(
    
    @Json(name = "flag")
    val flag: Boolean,
    
    @Json(name = "id")
    val id: String?,
    
    @Json(name = "date")
    val date: LocalDateTime,
    
    @Json(name = "operation_type")
    val operationType: String,
    
    @Json(name = "operation_type_code")
    val operationTypeCode: String,
    
    @Json(name = "description")
    val description: String,
    
    @Json(name = "bonuses_redeem")
    val bonusesRedeem: Double,
    
    @Json(name = "bonuses_receive")
    val bonusesReceive: Double,
    
    @Json(name = "position")
    val position: Int,
)
