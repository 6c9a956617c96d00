/*
 * Reads and writes MoreDataNetworksResponse as a JSON object with Moshi. fromJson scans the keys
 * and uses options to pick which of five locals the one shared string adapter fills, then builds
 * the response from them. toJson writes the same five keys in a fixed order. No key is required,
 * so a key that never appears stays null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoreDataNetworksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoreDataNetworksResponse>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0 to 4 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instagram", "youtube", "facebook",
      "vkontakte", "telegram")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "instagram")

  /**
   * The capacity of 46 is the exact length of the result: 21 for the prefix, 24 for the class name
   * and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MoreDataNetworksResponse").append(')') }

  override fun fromJson(reader: JsonReader): MoreDataNetworksResponse {
    var instagram: String? = null
    var youtube: String? = null
    var facebook: String? = null
    var vkontakte: String? = null
    var telegram: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"youtube":"x","extra":1} this returns 1 and then -1. So youtube becomes "x", extra is
      // skipped and the other four stay null. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> instagram = stringAdapter.fromJson(reader)
        1 -> youtube = stringAdapter.fromJson(reader)
        2 -> facebook = stringAdapter.fromJson(reader)
        3 -> vkontakte = stringAdapter.fromJson(reader)
        4 -> telegram = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MoreDataNetworksResponse(
        instagram = instagram,
        youtube = youtube,
        facebook = facebook,
        vkontakte = vkontakte,
        telegram = telegram
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoreDataNetworksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instagram")
    stringAdapter.toJson(writer, value_.instagram)
    writer.name("youtube")
    stringAdapter.toJson(writer, value_.youtube)
    writer.name("facebook")
    stringAdapter.toJson(writer, value_.facebook)
    writer.name("vkontakte")
    stringAdapter.toJson(writer, value_.vkontakte)
    writer.name("telegram")
    stringAdapter.toJson(writer, value_.telegram)
    writer.endObject()
  }
}
