/*
 * Converts BrandEntity to and from JSON, mapping the JSON keys "id" and "name" onto brandId and
 * brandName. fromJson loops over the object's keys once. It requires "id" to be present and
 * non-null, lets "name" be missing or null, and skips any other key. Its errors name both the
 * property and its JSON key, so a failing field can be traced.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val brandIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "brandId")

  private val brandNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BrandEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): BrandEntity {
    // brandId is held as Int? so that a missing key can be told apart from a parsed 0.
    var brandId: Int? = null
    var brandName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "id": null throws unexpectedNull at once, while an absent id only fails at
        // construction below.
        0 -> brandId = brandIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId",
            "id", reader)
        1 -> brandName = brandNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandEntity(
        brandId = brandId ?: throw Util.missingProperty("brandId", "id", reader),
        brandName = brandName
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrandEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    brandIdAdapter.toJson(writer, value_.brandId)
    writer.name("name")
    brandNameAdapter.toJson(writer, value_.brandName)
    writer.endObject()
  }
}
