/*
 * Reads and writes a mini basket JSON object whose only field is a required integer "count", using
 * Moshi. fromJson loops over the object's names, hands "count" to the Int adapter and skips every
 * other name, then builds MiniBasketResponse once the object is closed. toJson writes the same
 * single field back.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MiniBasketResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MiniBasketResponse>() {
  private val options: Options = Options.of("count")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MiniBasketResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MiniBasketResponse {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for count is rejected at once rather than treated as a missing
        // value.
        0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end without a count key throws here, so {} fails while {"count": 0} succeeds.
    return MiniBasketResponse(
        count = count ?: throw missingProperty("count", "count", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MiniBasketResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
