/*
 * Maps TimeSlotsResponse to the domain TimeSlots, replacing a null promo text with an empty string
 * and null slots with an empty list, converting each slot, and passing restrictions through
 * unchanged.
 */
@file:JvmName("TimeSlotsResponseKt")

package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.TimeSlots

fun TimeSlotsResponse.toDomainModel() = TimeSlots(
    promoNotification = promoNotification ?: "",
    dateTimeSlots = dateTimeSlots?.map { it.toDomainModel() } ?: emptyList(),
    timeslotsRestrictions = timeslotsRestrictions
)
