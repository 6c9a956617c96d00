/*
 * Reads and writes SecondLevelEntity as a JSON object, handing each field to an adapter taken from
 * the supplied Moshi. fromJson uses a bit mask to track whether tags appeared. If it did, the
 * ordinary constructor is used. Otherwise the default-argument constructor is called reflectively,
 * so tags falls back to its declared empty list, and that constructor is looked up once and then
 * cached.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.CategoryDetailEntity
import java.lang.reflect.Constructor

class SecondLevelEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SecondLevelEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags", "category", "products",
      "products_count_text")

  private val collectionOfTagEntityAdapter: JsonAdapter<Collection<TagEntity>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, TagEntity::class.java),
          emptySet(), "tags")

  private val categoryDetailEntityAdapter: JsonAdapter<CategoryDetailEntity?> =
      moshi.adapter(CategoryDetailEntity::class.java, emptySet(), "category")

  private val productItemsResponseAdapter: JsonAdapter<ProductItemsResponse?> =
      moshi.adapter(ProductItemsResponse::class.java, emptySet(), "products")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productsCountText")

  /**
   * Holds the cached default-argument constructor. It is volatile so a value stored by one thread
   * is visible to others, and threads that race here only repeat a lookup that gives the same
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<SecondLevelEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SecondLevelEntity)"

  override fun fromJson(reader: JsonReader): SecondLevelEntity {
    var tags: Collection<TagEntity>? = null
    var category: CategoryDetailEntity? = null
    var products: ProductItemsResponse? = null
    var productsCountText: String? = null
    // Each set bit marks a parameter whose default should apply. Starting at -1 means every
    // default applies until a key clears its bit, and only bit 0, for tags, is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tags = collectionOfTagEntityAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so "tags": null gives a null
          // collection, not the empty-list default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> category = categoryDetailEntityAdapter.fromJson(reader)
        2 -> products = productItemsResponseAdapter.fromJson(reader)
        3 -> productsCountText = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, when tags is present mask0 is 0xfffffffe and the plain constructor runs. When
    // tags is absent mask0 stays -1, bit 0 is still set, and the default applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      SecondLevelEntity(
          tags = tags,
          category = category,
          products = products,
          productsCountText = productsCountText
      )
    } else {
      // Missing tags: go through the synthetic constructor so the default value applies
      val localConstructor: Constructor<SecondLevelEntity> = this.constructorRef ?:
          SecondLevelEntity::class.java.getDeclaredConstructor(Collection::class.java,
          CategoryDetailEntity::class.java, ProductItemsResponse::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the signature looked up above: the four properties, then the mask,
      // then null for the marker parameter.
      localConstructor.newInstance(
          tags,
          category,
          products,
          productsCountText,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SecondLevelEntity?) {
    // A null entity is rejected, and otherwise all four keys are written in a fixed order.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    collectionOfTagEntityAdapter.toJson(writer, value.tags)
    writer.name("category")
    categoryDetailEntityAdapter.toJson(writer, value.category)
    writer.name("products")
    productItemsResponseAdapter.toJson(writer, value.products)
    writer.name("products_count_text")
    stringAdapter.toJson(writer, value.productsCountText)
    writer.endObject()
  }
}
