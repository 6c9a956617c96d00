package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.DateTimeSlot

/**
 * Absent disabled flag maps to false and absent timeslots to an empty list, so the domain model
 * never holds null for either.
 */
fun DateTimeSlotResponse.toDomainModel() =
    DateTimeSlot(
        deliveryDate = deliveryDate,
        deliveryDateText = deliveryDateText,
        weekdayText = weekdayText,
        applied = applied,
        disclaimer = disclaimer,
        disable = disable ?: false,
        timeslots = timeslots?.map { it.toDomainModel() } ?: emptyList(),
    )
