/*
 * Converts PromoCodesResponse to and from JSON with Moshi, decoding the promo_codes_available
 * array through a list adapter whose elements are read as PromoCodeEntity. Only max_count is
 * required; the list and the disclaimer stay null when they are absent or null. fromJson accepts
 * keys in any order, skips unknown ones and checks max_count only after the object closes. toJson
 * writes all three keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PromoCodesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoCodesResponse>() {
  /**
   * Index order here (0 list, 1 disclaimer, 2 max_count) must match the when branches below; any
   * other key gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("promo_codes_available", "disclaimer", "max_count")

  /**
   * The List<PromoCodeEntity> type is built at runtime so the element type is not lost to erasure.
   */
  private val listAdapter: JsonAdapter<List<PromoCodeEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PromoCodeEntity::class.java), emptySet(), "promoCodes")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "disclaimer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxCount")

  /**
   * Capacity 40 is the exact length of the label: a 21-character prefix, the 18-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromoCodesResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromoCodesResponse {
    var promoCodes: List<PromoCodeEntity>? = null
    var disclaimer: String? = null
    var maxCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoCodes = listAdapter.fromJson(reader)
        1 -> disclaimer = stringAdapter.fromJson(reader)
        2 -> maxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCount",
            "max_count", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromoCodesResponse(
        promoCodes = promoCodes,
        disclaimer = disclaimer,
        maxCount = maxCount ?: throw Util.missingProperty("maxCount", "max_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromoCodesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_codes_available")
    listAdapter.toJson(writer, value_.promoCodes)
    writer.name("disclaimer")
    stringAdapter.toJson(writer, value_.disclaimer)
    writer.name("max_count")
    intAdapter.toJson(writer, value_.maxCount)
    writer.endObject()
  }
}
