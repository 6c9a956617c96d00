/*
 * Reads and writes ResponseMetaDataProperty as a JSON object with one key,
 * GeocoderResponseMetaData, whose value goes through an adapter looked up from the given Moshi
 * instance. fromJson keeps the value in a nullable local while it walks the object. It builds the
 * data class only after endObject, so an absent or null value throws a Moshi error instead of
 * giving a half-built object.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseMetaDataPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseMetaDataProperty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GeocoderResponseMetaData")

  private val geocoderResponseMetaDataAdapter: JsonAdapter<GeocoderResponseMetaData> =
      moshi.adapter(GeocoderResponseMetaData::class.java, emptySet(), "geocoderResponseMetaData")

  /**
   * The capacity 46 equals 21 + 24 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
        .append("ResponseMetaDataProperty")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): ResponseMetaDataProperty {
    var geocoderResponseMetaData: GeocoderResponseMetaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only known key, and if it repeats the later value wins; any other key gives
      // -1.
      when (reader.selectName(options)) {
        0 -> geocoderResponseMetaData = geocoderResponseMetaDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("geocoderResponseMetaData",
            "GeocoderResponseMetaData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseMetaDataProperty(
        geocoderResponseMetaData = geocoderResponseMetaData ?: throw Util.missingProperty("geocoderResponseMetaData", "GeocoderResponseMetaData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseMetaDataProperty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GeocoderResponseMetaData")
    geocoderResponseMetaDataAdapter.toJson(writer, value_.geocoderResponseMetaData)
    writer.endObject()
  }
}
