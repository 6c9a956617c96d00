/*
 * Converts TimeSlotRequest to and from JSON with the keys id and delivery_date. fromJson reads
 * both into locals and builds the object directly. id may be missing or null, but delivery_date
 * must be present and non-null. toJson writes both keys, and writes id even when it is null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeSlotRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeSlotRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "delivery_date")

  /**
   * A boxed type is used so that a JSON null for id is returned as null instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val deliveryDateAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "deliveryDate")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TimeSlotRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TimeSlotRequest {
    var id: Int? = null
    var deliveryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id has no default, so an absent key and an explicit null both give null.
          id = intAdapter.fromJson(reader)
        }
        1 -> {
          // The adapter's type is nullable, so this null check is what rejects "delivery_date":
          // null with unexpectedNull.
          deliveryDate = deliveryDateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deliveryDate", "delivery_date", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimeSlotRequest(
        id = id,
        deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "delivery_date",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TimeSlotRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("delivery_date")
    deliveryDateAdapter.toJson(writer, value_.deliveryDate)
    writer.endObject()
  }
}
