/*
 * Reads and writes OblevexEntity as a JSON object, delegating each key's value to a nested adapter
 * fetched from the Moshi instance once at construction. fromJson accepts keys in any order, skips
 * unknown ones, and builds the entity only after the object closes. Only tags is mandatory: it
 * fails on an explicit null or when absent. Category and products keep whatever their adapters
 * return and stay null if missing.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class OblevexEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OblevexEntity>() {
  /**
   * The indices 0, 1 and 2 matched in fromJson follow this order of names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tags", "category", "products")

  private val tagsAdapter: JsonAdapter<Collection<TagEntity>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, TagEntity::class.java),
      emptySet(), "tags")

  private val categoryAdapter: JsonAdapter<CategoryDetailEntity> =
      moshi.adapter(CategoryDetailEntity::class.java, emptySet(), "category")

  private val productsAdapter: JsonAdapter<OblevexEntityItems> =
      moshi.adapter(OblevexEntityItems::class.java, emptySet(), "products")

  public override fun toString(): String =
      buildString(37) {
      append("GeneratedJsonAdapter(").append("OblevexEntity").append(')') }

  public override fun fromJson(reader: JsonReader): OblevexEntity {
    var tags: Collection<TagEntity>? = null
    var category: CategoryDetailEntity? = null
    var products: OblevexEntityItems? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        // There is no null check here, so a JSON null and an absent key both leave category null,
        // unlike tags above.
        1 -> category = categoryAdapter.fromJson(reader)
        2 -> products = productsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OblevexEntity(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        category = category,
        products = products
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OblevexEntity?) {
    // All three keys are written every time, and a null category or products is handed to its
    // adapter as is.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
