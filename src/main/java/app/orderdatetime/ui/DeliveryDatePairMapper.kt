/*
 * Keys each lazy list item by its slot's (deliveryDate, deliveryDateText) pair and ignores the
 * index.
 */
package app.orderdatetime.ui

import ru.sylavan.app.domain.model.order.DateTimeSlot

internal object DeliveryDatePairMapper : (Int, DateTimeSlot) -> Any {
    override fun invoke(index: Int, dateSlot: DateTimeSlot) =
        dateSlot.deliveryDate to dateSlot.deliveryDateText
}
