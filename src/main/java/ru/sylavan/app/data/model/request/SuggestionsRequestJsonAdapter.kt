/*
 * Converts SuggestionsRequest to and from a JSON object with the single key query. fromJson skips
 * every other key and requires query to be present and non-null, throwing unexpectedNull or
 * missingProperty otherwise. toJson writes just that one key.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuggestionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SuggestionsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SuggestionsRequest {
    var query: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together consume the whole unknown pair, so the loop stays
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestionsRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }
}
