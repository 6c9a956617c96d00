/*
 * Converts CategoriesResponse to and from JSON, and reads and writes each list element with
 * whatever adapter Moshi has for the domain Category type. fromJson demands a non-null
 * "categories" key and skips any other key. toJson writes that single key and refuses a null
 * response.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.sylavan.app.domain.model.Category

internal class CategoriesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val categoriesAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "categories")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CategoriesResponse {
    var categories: List<Category>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws here, but an empty array is accepted and yields an empty
        // list.
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "categories", such as {}, ends here with missingProperty, which reports the
    // reader's current path.
    return CategoriesResponse(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
