/*
 * Reads and writes PickupPointEntity as a JSON object with keys id, name, address, schedule, url
 * and selected. fromJson fills a nullable local per key and skips unknown keys. After endObject it
 * requires id, name, address and selected, while schedule and url may stay null. toJson writes all
 * six keys in the same order.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickupPointEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PickupPointEntity>() {
  /**
   * selectName returns indices 0 to 5 in this order, and these drive the when branches below;
   * unknown names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "schedule",
      "url", "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by name and address, which are both required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by schedule and url, which may be null or absent.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "schedule")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(")
        .append("PickupPointEntity")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): PickupPointEntity {
    var id: Int? = null
    var name: String? = null
    var address: String? = null
    var schedule: String? = null
    var url: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field throws unexpectedNull as soon as its value is JSON null.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        3 -> schedule = optionalStringAdapter.fromJson(reader)
        4 -> url = optionalStringAdapter.fromJson(reader)
        5 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
            "selected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":1,"name":"N","address":"A"} passes the first three checks but has no selected
    // key, so it throws missingProperty for isSelected.
    return PickupPointEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        schedule = schedule,
        url = url,
        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "selected", reader)
    )
  }

  /**
   * Writes every key, including schedule and url when they are null, and leaves the encoding of
   * null to the adapters and writer.
   */
  override fun toJson(writer: JsonWriter, value_: PickupPointEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("schedule")
    optionalStringAdapter.toJson(writer, value_.schedule)
    writer.name("url")
    optionalStringAdapter.toJson(writer, value_.url)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
