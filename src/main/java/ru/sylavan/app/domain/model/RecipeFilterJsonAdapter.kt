/*
 * Reads and writes RecipeFilter JSON objects with the keys id, name and values, where values is a
 * list decoded by Moshi's adapter for RecipeFilterValue lists. fromJson gathers each key into a
 * nullable local, skips unknown keys and builds the filter only after the object closes. Every
 * property is required and must be non-null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class RecipeFilterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeFilter>() {
  /**
   * The order sets the selectName indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "values")

  /**
   * Reused for both id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val valuesAdapter: JsonAdapter<List<RecipeFilterValue>> =
      moshi.adapter<List<RecipeFilterValue>>(Types.newParameterizedType(List::class.java,
      RecipeFilterValue::class.java), emptySet(), "values")

  public override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RecipeFilter").append(')')
  }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): RecipeFilter {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var values: List<RecipeFilterValue>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value is rejected here; if a key repeats, the last value read wins.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here: for example, an object with only id and name fails,
    // naming values.
    return RecipeFilter(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        values = values ?: throw missingProperty("values", "values", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: RecipeFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("values")
    // Each list element is written by the RecipeFilterValue adapter that Moshi resolved.
    valuesAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
