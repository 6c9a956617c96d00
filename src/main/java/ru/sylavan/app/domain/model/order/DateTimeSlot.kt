/*
 * Describes one delivery date and its time slots; applied and the selected position are mutable so
 * selection changes in place.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.response.order.TimeslotsDateDisclaimer

data class DateTimeSlot(
    val deliveryDate: String,
    val deliveryDateText: String,
    val weekdayText: String,
    var applied: Boolean,
    val disclaimer: TimeslotsDateDisclaimer?,
    val disable: Boolean,
    val timeslots: List<TimeTimeSlot>,
    var selectedTimeSlotPosition: Int? = null,
)
