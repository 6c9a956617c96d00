/*
 * Reads and writes TimeSlotsResponse JSON with Moshi, resolving one adapter per field at
 * construction, including list adapters built from parameterized List types. fromJson gathers the
 * three known keys into locals, skips any other key and then constructs the response; because
 * every field is nullable, no key is required and an empty object yields all nulls. toJson writes
 * the three keys in the same order as the options table.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimeSlotsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeSlotsResponse>() {
  /**
   * The positions here are the values selectName returns in fromJson: 0 for promo_notification, 1
   * for timeslots and 2 for timeslots_restrictions.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("promo_notification", "timeslots", "timeslots_restrictions")

  private val promoNotificationAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promoNotification")

  /**
   * newParameterizedType builds the List<DateTimeSlotResponse> type, so Moshi reads each array
   * element with that element class's own adapter.
   */
  private val dateTimeSlotsAdapter: JsonAdapter<List<DateTimeSlotResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DateTimeSlotResponse::class.java),
          emptySet(), "dateTimeSlots")

  private val timeslotsRestrictionsAdapter: JsonAdapter<List<TimeslotRestriction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeslotRestriction::class.java),
          emptySet(), "timeslotsRestrictions")

  override fun toString(): String = "GeneratedJsonAdapter(TimeSlotsResponse)"

  override fun fromJson(reader: JsonReader): TimeSlotsResponse {
    var promoNotification: String? = null
    var dateTimeSlots: List<DateTimeSlotResponse>? = null
    var timeslotsRestrictions: List<TimeslotRestriction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoNotification = promoNotificationAdapter.fromJson(reader)
        1 -> dateTimeSlots = dateTimeSlotsAdapter.fromJson(reader)
        2 -> timeslotsRestrictions = timeslotsRestrictionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name must be skipped before its value, because selectName returns -1
          // without consuming it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimeSlotsResponse(
        promoNotification = promoNotification,
        dateTimeSlots = dateTimeSlots,
        timeslotsRestrictions =
            timeslotsRestrictions
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeSlotsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_notification")
    promoNotificationAdapter.toJson(writer, value.promoNotification)
    writer.name("timeslots")
    // A null list is passed to the adapter unchanged, so it is written as null rather than as an
    // empty array.
    dateTimeSlotsAdapter.toJson(writer, value.dateTimeSlots)
    writer.name("timeslots_restrictions")
    timeslotsRestrictionsAdapter.toJson(writer, value.timeslotsRestrictions)
    writer.endObject()
  }
}
