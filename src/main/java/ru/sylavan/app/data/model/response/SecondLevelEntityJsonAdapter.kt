/*
 * Converts a JSON object with "tags", "category", "products" and "products_count_text" to and from
 * SecondLevelEntity, using one Moshi adapter per field. Reading fills local variables as keys
 * arrive in any order, skips unknown keys, and builds the entity after the object closes. Only
 * tags is required.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductItemsResponse
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SecondLevelEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SecondLevelEntity>() {

  /**
   * The indices 0 to 3 returned by selectName follow this order and must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tags", "category", "products",
      "products_count_text")

  private val tagsAdapter: JsonAdapter<Collection<TagEntity>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, TagEntity::class.java),
      emptySet(), "tags")

  private val categoryAdapter: JsonAdapter<CategoryDetailEntity?> =
      moshi.adapter(CategoryDetailEntity::class.java, emptySet(), "category")

  private val productsAdapter: JsonAdapter<ProductItemsResponse?> =
      moshi.adapter(ProductItemsResponse::class.java, emptySet(), "products")

  private val productsCountTextAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productsCountText")

  override fun toString(): String = "GeneratedJsonAdapter(SecondLevelEntity)"

  override fun fromJson(reader: JsonReader): SecondLevelEntity {
    var tags: Collection<TagEntity>? = null
    var category: CategoryDetailEntity? = null
    var products: ProductItemsResponse? = null
    var productsCountText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for tags fails here, while a missing tags key fails only after the
          // loop, through missingProperty.
          tags = tagsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tags", "tags", reader)
        }
        // The three optional fields end up null both when their key is absent and when its value
        // is null; a repeated key keeps the last value.
        1 -> category = categoryAdapter.fromJson(reader)
        2 -> products = productsAdapter.fromJson(reader)
        3 -> productsCountText = productsCountTextAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // For example, {"tags": [], "extra": 1} yields an empty tags collection and null for the other
    // three fields.
    return SecondLevelEntity(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        category = category,
        products = products,
        productsCountText = productsCountText
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecondLevelEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order, and null values are handed to their adapters as
    // they are.
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("products_count_text")
    productsCountTextAdapter.toJson(writer, value_.productsCountText)
    writer.endObject()
  }
}
