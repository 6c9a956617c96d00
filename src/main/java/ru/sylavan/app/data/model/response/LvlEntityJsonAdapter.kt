/*
 * Reads and writes LvlEntity as a JSON object with one category_id string field, going through
 * Moshi's String adapter. Any other field in the input is skipped, and a missing or null
 * category_id leaves category_id null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see @ru.sylavan.app.data.model.response.LvlEntity
 */
public class LvlEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LvlEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category_id")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LvlEntity").append(')') }

  public override fun fromJson(reader: JsonReader): LvlEntity {
    var categoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If category_id appears more than once, each occurrence overwrites the previous one, so
        // the last one in the object wins.
        0 -> categoryId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The entity is built only after endObject, so the whole object, skipped fields included, has
    // already been consumed.
    return LvlEntity(
      category_id = categoryId,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: LvlEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    stringAdapter.toJson(writer, `value`.category_id)
    writer.endObject()
  }
}
