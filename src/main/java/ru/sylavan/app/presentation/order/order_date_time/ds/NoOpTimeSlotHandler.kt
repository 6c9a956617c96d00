/*
 * Handler taking a time slot, a date slot and an online flag that ignores all three, matching the
 * shape of TimeSlotSelectionHandler.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot

object NoOpTimeSlotHandler : (TimeTimeSlot, DateTimeSlot, Boolean) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") timeSlot: TimeTimeSlot,
        @Suppress("UNUSED_PARAMETER") dateSlot: DateTimeSlot,
        @Suppress("UNUSED_PARAMETER") isOnline: Boolean
    ) = Unit
}
