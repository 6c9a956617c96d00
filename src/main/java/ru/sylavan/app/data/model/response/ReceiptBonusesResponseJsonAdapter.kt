/*
 * Converts ReceiptBonusesResponse to and from JSON through a nullable string adapter for its
 * single name key. Because name is optional, a missing or null value is not an error, and fromJson
 * just returns an object whose name is null. toJson rejects only a null object itself.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReceiptBonusesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReceiptBonusesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 44 is the exact label length: a 21-character prefix, the 22-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReceiptBonusesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReceiptBonusesResponse {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the name key appears twice, the last value read is kept.
        0 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiptBonusesResponse(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReceiptBonusesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
