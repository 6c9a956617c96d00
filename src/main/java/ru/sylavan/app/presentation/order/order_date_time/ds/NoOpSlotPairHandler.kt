/*
 * Handler for a time slot and date slot pair that ignores both arguments, matching the shape of
 * TimeSlotInfoClickHandler.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot

object NoOpSlotPairHandler : (TimeTimeSlot, DateTimeSlot) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") timeSlot: TimeTimeSlot,
        @Suppress("UNUSED_PARAMETER") dateSlot: DateTimeSlot
    ) = Unit
}
