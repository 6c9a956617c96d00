/*
 * JSON model of a chosen delivery time slot whose fields are all nullable, plus a mapper that
 * copies each field into SelectedTimeSlot unchanged.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.order.SelectedTimeSlot

@JsonClass(generateAdapter = true)
data class SelectedTimeSlotResponse(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "delivery_date_text")
    val deliveryDateText: String?,

    @Json(name = "timeslot_from")
    val timeslotFrom: String?,

    @Json(name = "timeslot_to")
    val timeslotTo: String?,

    @Json(name = "delivery_date")
    val deliveryDate: String?,

    @Json(name = "additional")
    val additional: Boolean? = null
)

/**
 * Unlike the recipient and replacement mappers, nulls are kept rather than replaced, so
 * SelectedTimeSlot receives null for any field that came back null.
 */
fun SelectedTimeSlotResponse.toDomainModel(): SelectedTimeSlot {
    return SelectedTimeSlot(
        id = id,
        deliveryDateText = deliveryDateText,
        timeslotFrom = timeslotFrom,
        timeslotTo = timeslotTo,
        deliveryDate = deliveryDate,
        additional = additional
    )
}
