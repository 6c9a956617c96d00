/*
 * Holds a promo notification text, the list of date slots and optional timeslot restrictions.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.response.order.TimeslotRestriction

data class TimeSlots(
    val promoNotification: String,
    val dateTimeSlots: List<DateTimeSlot>,
    val timeslotsRestrictions: List<TimeslotRestriction>?
)
