/*
 * Reads and writes an IdWrapper as a JSON object with one required string field, "id", and hands
 * the value itself to Moshi's String adapter. fromJson walks the object once. If "id" appears more
 * than once, the last value wins. Any other name is skipped. A null or absent "id" throws, while
 * toJson always writes the field.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("IdWrapper").append(')') }

  public override fun fromJson(reader: JsonReader): IdWrapper {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, which is 0 for "id", or -1 for any
      // name not listed there.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "id" is detected only here, after the whole object has been consumed. A JSON null
    // is rejected earlier, while reading the value.
    return IdWrapper(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IdWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
