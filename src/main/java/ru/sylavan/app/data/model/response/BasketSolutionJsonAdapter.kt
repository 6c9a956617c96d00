/*
 * Reads and writes BasketSolution as a JSON object through Moshi, with one adapter per field
 * resolved at construction. fromJson matches keys by their index in options, tracks in a bit mask
 * whether the defaulted products key appeared, and then calls either the plain constructor or a
 * cached defaults constructor. quantity and tariffing_basket_cost are required, and toJson writes
 * all four keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

@Suppress("unused")
class BasketSolutionJsonAdapter(moshi: Moshi) : JsonAdapter<BasketSolution>() {
  /**
   * selectName returns an index into this list, so the name order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "quantity", "quantity_text", "tariffing_basket_cost", "products"
  )

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  private val quantityTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "quantityText")

  private val tariffingBasketCostAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "tariffingBasketCost")

  private val productsAdapter: JsonAdapter<List<ProductEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductEntity::class.java),
      emptySet(), "products")

  /**
   * Found by reflection on first use, then reused; Volatile makes the stored reference visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BasketSolution>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BasketSolution").append(')') }

  override fun fromJson(reader: JsonReader): BasketSolution {
    // A set bit means that parameter takes its default, so starting at -1 turns every default on.
    var mask0 = -1
    var quantity: Int? = null
    var quantityText: String? = null
    var tariffingBasketCost: Long? = null
    var products: List<ProductEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> quantity = quantityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quantity", "quantity", reader)
        1 -> quantityText = quantityTextAdapter.fromJson(reader)
        2 -> {
          tariffingBasketCost = tariffingBasketCostAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tariffingBasketCost", "tariffing_basket_cost", reader)
        }
	    3 -> {
	      products = productsAdapter.fromJson(reader)
	      // Clears bit 3, the products bit, so its default is skipped even when the JSON value was
	      // null.
	      mask0 = mask0 and 0xFFFFFFF7.toInt()
	    }
        -1 -> {
          // Unknown keys are skipped along with their values, and a repeated known key simply
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when products was present, e.g.
    // {"quantity":1,"tariffing_basket_cost":100,"products":[]}, so no default is needed and the
    // plain constructor is called.
    if (mask0 == 0xFFFFFFF7.toInt()) {
      return BasketSolution(
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          quantityText = quantityText,
          tariffingBasketCost = tariffingBasketCost ?: throw Util.missingProperty("tariffingBasketCost",
              "tariffing_basket_cost", reader),
          products = products
      )
    } else {
      // If products was absent, mask0 is still -1, and the defaults constructor gets the mask and
      // a null marker so products becomes its default null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BasketSolution> = this.constructorRef
          ?: BasketSolution::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Long::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          quantityText,
          tariffingBasketCost ?: throw Util.missingProperty("tariffingBasketCost",
              "tariffing_basket_cost", reader),
          products,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BasketSolution?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.name("quantity_text")
    quantityTextAdapter.toJson(writer, value.quantityText)
    writer.name("tariffing_basket_cost")
    tariffingBasketCostAdapter.toJson(writer, value.tariffingBasketCost)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }
}
