/*
 * Reads and writes the single-key JSON object that wraps the filter list, and hands the list
 * itself to Moshi's adapter for RecipeFilter lists. Unlike the other adapters here, nothing is
 * required: a missing key and an explicit null both yield a response with null filters.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RecipeFilterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeFilterResponse>() {
  /**
   * There is only one known key, so selectName yields 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters")

  private val filtersAdapter: JsonAdapter<List<RecipeFilter>?> =
      moshi.adapter<List<RecipeFilter>?>(Types.newParameterizedType(List::class.java, RecipeFilter::class.java),
      emptySet(), "filters")

  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RecipeFilterResponse").append(')')
  }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): RecipeFilterResponse {
    reader.beginObject()
    var filters: List<RecipeFilter>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check, so {"filters":null} and {} decode the same way.
          filters = filtersAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecipeFilterResponse(
        filters = filters,
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: RecipeFilterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filters")
    // The list, possibly null, is handed to filtersAdapter unchanged.
    filtersAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }
}
