/*
 * Reads and writes ApplyPromoResponse as a JSON object with one key, context_hash, held in
 * contentHash; fromJson and toJson use the same key, so output parses back unchanged.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class ApplyPromoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApplyPromoResponse>() {
  /**
   * selectName returns 0 for context_hash and -1 for any other name, and the when branches below
   * rely on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context_hash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "contentHash")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApplyPromoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ApplyPromoResponse {
    var contentHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal JSON null fails at once with a JsonDataException; if the key repeats, the last
        // value wins.
        0 -> contentHash = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentHash", "context_hash", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If context_hash never appeared, contentHash is still null and parsing fails as a missing
    // property.
    return ApplyPromoResponse(
        contentHash = contentHash ?: throw Util.missingProperty("contentHash", "context_hash", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApplyPromoResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context_hash")
    stringAdapter.toJson(writer, value_.contentHash)
    writer.endObject()
  }
}
