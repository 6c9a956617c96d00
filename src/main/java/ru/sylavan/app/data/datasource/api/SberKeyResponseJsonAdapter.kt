/*
 * Reads and writes SberKeyResponse as a JSON object with a single keys array. The list and each of
 * its elements go through one adapter that Moshi builds for List<SberKeyItem>. Any other name in
 * the object is skipped together with its value.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [SberKeyResponse].
 */
@ExperimentalStdlibApi
public class SberKeyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SberKeyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("keys")

  /**
   * The parameterized type lets Moshi resolve a list adapter whose elements are read as
   * SberKeyItem.
   */
  private val keysAdapter: JsonAdapter<List<SberKeyItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SberKeyItem::class.java),
      emptySet(), "keys")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SberKeyResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SberKeyResponse {
    var keys: List<SberKeyItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keys = keysAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object has no keys name, keys stays null.
    return SberKeyResponse(
        keys = keys
    )
  }

  /**
   * Always writes the keys name, even when the list is null.
   */
  public override fun toJson(writer: JsonWriter, value_: SberKeyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keys")
    keysAdapter.toJson(writer, value_.keys)
    writer.endObject()
  }
}
