/*
 * Holds the time-slot response body; all three fields are nullable, so an absent or null key
 * yields null, and @Json maps the wire names.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotsResponse(
  @Json(name = "promo_notification")
  val promoNotification: String?,
  @Json(name = "timeslots")
  val dateTimeSlots: List<DateTimeSlotResponse>?,
  @Json(name = "timeslots_restrictions")
  val timeslotsRestrictions: List<TimeslotRestriction>?
)
