/*
 * Keys each lazy list item by its time slot's id and ignores the index.
 */
package app.orderdatetime.ui

import ru.sylavan.app.domain.model.order.TimeTimeSlot

internal object TimeSlotIdMapper : (Int, TimeTimeSlot) -> Any {
    override fun invoke(index: Int, timeSlot: TimeTimeSlot) =
        timeSlot.id
}
