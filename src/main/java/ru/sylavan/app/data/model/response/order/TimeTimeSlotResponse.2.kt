package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.TimeTimeSlot

/**
 * additional and disable default to false when absent or null; restrictionId and informer stay
 * nullable in the domain model.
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
    disable = disable ?: false,
)
