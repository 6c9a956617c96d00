/*
 * Converts PromoCodeEntity to and from a JSON object keyed promo_code_name and is_applied.
 * fromJson fills nullable locals while it walks the object and builds the entity only after
 * endObject. A missing key therefore fails there, while an explicit null is rejected as soon as it
 * is read. toJson writes both keys in a fixed order and rejects a null entity.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromoCodeEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoCodeEntity>() {
  /**
   * selectName returns a key's index in this list, or -1 for any other key, so the order here must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promo_code_name",
      "is_applied")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isApplied")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromoCodeEntity").append(')') }

  override fun fromJson(reader: JsonReader): PromoCodeEntity {
    var name: String? = null
    var isApplied: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "promo_code_name", reader)

        1 -> isApplied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplied",
            "is_applied", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"promo_code_name":"A","x":1} skips x, leaves isApplied null and so throws
    // missingProperty for isApplied here.
    return PromoCodeEntity(
        name = name ?: throw Util.missingProperty("name", "promo_code_name", reader),
        isApplied = isApplied ?: throw Util.missingProperty("isApplied", "is_applied", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromoCodeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_code_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("is_applied")
    booleanAdapter.toJson(writer, value_.isApplied)
    writer.endObject()
  }
}
