/*
 * Reads and writes OfferEntity as a JSON object, delegating every value to nested adapters
 * obtained from Moshi when the adapter is built. While reading, an integer mask tracks which of
 * the four defaulted properties actually appeared. If all four did, the ordinary constructor runs.
 * Otherwise a constructor that takes the mask is looked up by reflection, cached, and told which
 * parameters should fall back to their declared defaults. No key is mandatory, and nulls pass
 * through unchecked.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor

import ru.sylavan.app.data.model.response.secondlevel.ProductItemsResponse

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class OfferEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OfferEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("combo", "promotion", "tags",
      "tabs", "products")

  private val comboAdapter: JsonAdapter<ComboResponse> =
      moshi.adapter(ComboResponse::class.java, emptySet(), "combo")

  private val categoryAdapter: JsonAdapter<CategoryOfferEntity> =
      moshi.adapter(CategoryOfferEntity::class.java, emptySet(), "category")

  private val tagsAdapter: JsonAdapter<List<ComboTagResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ComboTagResponse::class.java),
      emptySet(), "tags")

  private val tabsAdapter: JsonAdapter<List<OfferTab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferTab::class.java), emptySet(),
      "tabs")

  private val productsAdapter: JsonAdapter<ProductItemsResponse> =
      moshi.adapter(ProductItemsResponse::class.java, emptySet(), "products")

  /**
   * Volatile so that a constructor cached on one thread is seen by others; two threads racing here
   * only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OfferEntity>? = null

  public override fun toString(): String =
      buildString(33) {
      append("GeneratedJsonAdapter(").append("OfferEntity").append(')') }

  public override fun fromJson(reader: JsonReader): OfferEntity {
    var combo: ComboResponse? = null
    var category: CategoryOfferEntity? = null
    var tags: List<ComboTagResponse>? = null
    var tabs: List<OfferTab>? = null
    var products: ProductItemsResponse? = null
    // Starts with every bit set. Bits 0 to 3 stand for combo, promotion, tags and tabs, and each
    // bit is cleared when its key is read, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          combo = comboAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          category = categoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          tags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          tabs = tabsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // products has no default, so it clears no bit and is simply null when absent.
        4 -> products = productsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x0000000F.inv() is -1 with bits 0 to 3 cleared, which is reached only when all four
    // defaulted keys were present. Example: JSON holding only combo and products gives mask0 = -2,
    // so the else branch runs and bits 1 to 3 tell the constructor to use the defaults for
    // category, tags and tabs.
    if (mask0 == 0x0000000F.inv()) {
      return OfferEntity(
          combo = combo,
          category = category,
          tags = tags,
          tabs = tabs,
          products = products
      )
    } else {
      val localConstructor: Constructor<OfferEntity>? = this.constructorRef
      return (if (localConstructor == null) {
        // The declared parameter types in order, with both lists given as the erased List class,
        // followed by the Int mask and the marker type.
        val classBits = arrayOf(ComboResponse::class.java, CategoryOfferEntity::class.java,
            List::class.java, List::class.java, ProductItemsResponse::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = OfferEntity::class.java.getDeclaredConstructor(*classBits)
        this.constructorRef!!
      } else {
        localConstructor
      }).newInstance(
          combo,
          category,
          tags,
          tabs,
          products,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OfferEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("combo")
    comboAdapter.toJson(writer, value_.combo)
    writer.name("promotion")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("tabs")
    tabsAdapter.toJson(writer, value_.tabs)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
