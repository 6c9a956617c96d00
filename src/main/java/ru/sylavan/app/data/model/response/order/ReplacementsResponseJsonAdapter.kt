/*
 * Reads and writes ReplacementsResponse as a JSON object whose only known key, "replacements",
 * holds an array decoded by a Moshi List<ReplacementResponse> adapter. Unknown names are skipped,
 * and a repeated key keeps its last value. toJson always writes the key.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReplacementsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplacementsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("replacements")

  private val replacementsAdapter: JsonAdapter<List<ReplacementResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReplacementResponse::class.java),
      emptySet(), "replacements")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReplacementsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReplacementsResponse {
    var replacements: List<ReplacementResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "replacements"; -1 marks a name outside options.
      when (reader.selectName(options)) {
        // An explicit null value throws unexpectedNull right away; a missing key throws
        // missingProperty only after endObject.
        0 -> replacements = replacementsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("replacements", "replacements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReplacementsResponse(
        replacements = replacements ?:
            throw Util.missingProperty("replacements", "replacements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReplacementsResponse?) {
    // Writing null is refused; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("replacements")
    replacementsAdapter.toJson(writer, value_.replacements)
    writer.endObject()
  }
}
