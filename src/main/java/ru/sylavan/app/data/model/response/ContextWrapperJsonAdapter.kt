/*
 * Reads and writes ContextWrapper as a JSON object with one key, "context_hash", and skips any
 * other names. The hash is taken from the string adapter supplied by Moshi. No mask or reflective
 * constructor is needed, because the constructor is called directly with whatever was read.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContextWrapperJsonAdapter(moshi : Moshi) : JsonAdapter<ContextWrapper>() {
  private val options = JsonReader.Options.of("context_hash")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "hash")

  override fun fromJson(reader: JsonReader): ContextWrapper {
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made, so an explicit JSON null and a missing key both leave hash null.
        0 -> hash = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, the last value read wins.
    return ContextWrapper(
        hash = hash
    )
  }

  /**
   * Always writes the context_hash name, and throws if the wrapper itself is null.
   */
  override fun toJson(writer: JsonWriter, value: ContextWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context_hash")
    stringAdapter.toJson(writer, value.hash)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContextWrapper)"
}
