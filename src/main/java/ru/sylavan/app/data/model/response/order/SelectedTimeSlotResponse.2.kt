package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.SelectedTimeSlot

/**
 * Copies each field one to one; nulls pass through unchanged.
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
