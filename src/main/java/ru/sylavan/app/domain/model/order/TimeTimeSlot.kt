/*
 * Describes one delivery time window, with its cost, an optional informer, an optional restriction
 * id, and additional and disabled flags.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.response.order.SlotDateTimeInformer

data class TimeTimeSlot(
    val id: Int,
    val timeslotFrom: String,
    val timeslotTo: String,
    val deliveryCost: Int,
    val informer: SlotDateTimeInformer?,
    var applied: Boolean,
    val restrictionId: Int?,
    val additional: Boolean,
    val disabled: Boolean
)
