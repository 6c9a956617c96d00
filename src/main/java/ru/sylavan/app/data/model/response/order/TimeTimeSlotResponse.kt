/*
 * Describes the JSON shape of one delivery time slot and maps it to the domain TimeTimeSlot.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.order.TimeTimeSlot

/**
 * id, timeslot_from, timeslot_to, delivery_cost and applied are non-nullable, so Moshi rejects a
 * slot that lacks any of them or holds null there.
 */
@JsonClass(generateAdapter = true)
data class TimeTimeSlotResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "timeslot_from") val timeslotFrom: String,
    @Json(name = "timeslot_to") val timeslotTo: String,
    @Json(name = "delivery_cost") val deliveryCost: Int,
    @Json(name = "informer") val informer: SlotDateTimeInformer?,
    @Json(name = "applied") val applied: Boolean,
    @Json(name = "restriction_id") val restrictionId: Int?,
    @Json(name = "additional") val additional: Boolean?,
    @Json(name = "disabled") val disable: Boolean?
)

/**
 * additional and disabled fall back to false when null or absent; the JSON key disabled is read
 * into the property disable and passed on as disabled, while informer and restrictionId keep null.
 */
fun TimeTimeSlotResponse.toDomainModel(): TimeTimeSlot = TimeTimeSlot(
    id = id,
    timeslotFrom = timeslotFrom,
    timeslotTo = timeslotTo,
    deliveryCost = deliveryCost,
    informer = informer,
    applied = applied,
    restrictionId = restrictionId,
    additional = additional ?: false,
    disabled = disable ?: false,
)
