/*
 * Converts PurchaseMethodResponse to and from JSON using Moshi's boolean, int and string adapters.
 * All three keys, applied, type and name, are required. fromJson rejects a null value as soon as
 * it reads it, but reports an absent key only after endObject. Repeated keys overwrite earlier
 * values, and unknown keys are skipped along with their values. toJson emits the keys in the same
 * order as options and rejects a null object.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PurchaseMethodResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseMethodResponse>() {
  /**
   * selectName yields 0, 1 or 2 for applied, type and name, matching the when branches below, and
   * -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applied", "type", "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "applied")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 44 is the exact length of the label: a 21-character prefix, the 22-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PurchaseMethodResponse").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseMethodResponse {
    var applied: Boolean? = null
    var type: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applied",
            "applied", reader)

        1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"applied":true,"name":"x"} reaches here with type still null and throws
    // missingProperty for type.
    return PurchaseMethodResponse(
        applied = applied ?: throw Util.missingProperty("applied", "applied", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseMethodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applied")
    booleanAdapter.toJson(writer, value_.applied)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
