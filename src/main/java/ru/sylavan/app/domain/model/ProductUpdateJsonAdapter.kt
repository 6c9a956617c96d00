/*
 * Converts ProductUpdate to and from a JSON object with keys "productId", "quantity" and
 * "isBought". fromJson reads each key into a nullable local and skips unknown keys. It builds the
 * object only after the whole JSON object is consumed, so key order does not matter. Because no
 * property has a default, both an absent key and an explicit JSON null throw an exception naming
 * the property.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUpdate>() {
  /**
   * Positions here must match the when branches in fromJson: 0, 1 and 2, with -1 for unmatched
   * names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "quantity", "isBought")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBought")

  override fun toString(): String = "GeneratedJsonAdapter(ProductUpdate)"

  override fun fromJson(reader: JsonReader): ProductUpdate {
    var productId: String? = null
    var quantity: Double? = null
    var isBought: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, separately from the missing-key failure raised after the
        // loop.
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
        1 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        2 -> isBought = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBought", "isBought", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value. Missing keys are checked in declaration order, so the
    // first absent property is the one reported.
    return ProductUpdate(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        isBought = isBought ?: throw Util.missingProperty("isBought", "isBought", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("isBought")
    booleanAdapter.toJson(writer, value_.isBought)
    writer.endObject()
  }
}
