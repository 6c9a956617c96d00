/*
 * Reads and writes SberKeyItem as a JSON object with keyValue, keyExpiration and protocolVersion,
 * using Moshi's streaming reader and writer. fromJson matches each name against a prebuilt options
 * table and passes the value to a shared String or Long adapter. toJson writes the three names in
 * a fixed order.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [SberKeyItem].
 */
@ExperimentalStdlibApi
public class SberKeyItemJsonAdapter(moshi: Moshi) : JsonAdapter<SberKeyItem>() {
  /**
   * selectName returns the index of a name in this list, so this order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyValue", "keyExpiration",
      "protocolVersion")

  /**
   * Used for both keyValue and protocolVersion, since both are strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyValue")

  /**
   * javaObjectType gives the boxed Long, so a JSON null can come back as null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "keyExpiration")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SberKeyItem").append(')') }

  public override fun fromJson(reader: JsonReader): SberKeyItem {
    var keyValue: String? = null
    var keyExpiration: Long? = null
    var protocolVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyValue = stringAdapter.fromJson(reader)
        1 -> keyExpiration = longAdapter.fromJson(reader)
        2 -> protocolVersion = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the JSON stays null, and a name repeated in the object keeps its last
    // value.
    return SberKeyItem(
        keyValue = keyValue,
        keyExpiration = keyExpiration,
        protocolVersion = protocolVersion
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SberKeyItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyValue")
    stringAdapter.toJson(writer, value_.keyValue)
    writer.name("keyExpiration")
    longAdapter.toJson(writer, value_.keyExpiration)
    writer.name("protocolVersion")
    stringAdapter.toJson(writer, value_.protocolVersion)
    writer.endObject()
  }
}
