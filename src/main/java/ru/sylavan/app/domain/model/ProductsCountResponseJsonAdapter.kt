/*
 * Maps ProductsCountResponse to and from a single-key JSON object, storing count under
 * "totalCount". Unknown keys are skipped. A missing or null "totalCount" throws rather than
 * defaulting to zero.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductsCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  override fun toString(): String = "GeneratedJsonAdapter(ProductsCountResponse)"

  override fun fromJson(reader: JsonReader): ProductsCountResponse {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, because the two differ here.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "totalCount",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "totalCount" appears more than once, the last value read wins.
    return ProductsCountResponse(
        count = count ?: throw Util.missingProperty("count", "totalCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductsCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    // The key is written for every value, including zero.
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
