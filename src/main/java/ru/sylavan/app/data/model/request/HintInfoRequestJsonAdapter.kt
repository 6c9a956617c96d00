/*
 * Converts HintInfoRequest to and from a JSON object with a single filter key, and hands the value
 * itself to the adapter Moshi supplies for Code. Reading requires filter to be present and
 * non-null, and writing always emits it.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HintInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HintInfoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filter")

  private val filterAdapter: JsonAdapter<Code>

  init {
    filterAdapter = moshi.adapter(Code::class.java, emptySet<Annotation>(), "filter")
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(HintInfoRequest)")
  }

  override fun fromJson(reader: JsonReader): HintInfoRequest {
    var filter: Code? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while an absent key fails after the loop. If the key is
        // repeated, the last value wins.
        0 -> filter = filterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter", "filter",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HintInfoRequest(
        filter = filter ?: throw Util.missingProperty("filter", "filter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HintInfoRequest?) {
    if (value_ == null) {
      // A null object is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    filterAdapter.toJson(writer, value_.filter)
    writer.endObject()
  }
}
