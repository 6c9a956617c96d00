/*
 * Parses and writes PurchaseMethodSolutionResponse, where all four keys are required and non-null.
 * fromJson collects fields into nullable locals as names arrive in any order. It builds the object
 * after endObject and throws for any key left unset. toJson always writes the four keys in
 * declaration order, and one string adapter serves heading, description and informer.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

public class PurchaseMethodSolutionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseMethodSolutionResponse>() {
  /**
   * Each name's position sets its branch number in fromJson, so reordering these names means
   * renumbering the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "description",
      "informer", "products")

  /**
   * The name argument labels this adapter for heading, but it is reused for all three string
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "heading")

  private val listOfProductEntityAdapter: JsonAdapter<List<ProductEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductEntity::class.java),
      emptySet(), "products")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PurchaseMethodSolutionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseMethodSolutionResponse {
    var heading: String? = null
    var description: String? = null
    var informer: String? = null
    var products: List<ProductEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects an explicit JSON null right away, and the error names both the
        // Kotlin property and the JSON key.
        0 -> heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading", "heading",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> informer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("informer",
            "informer", reader)
        3 -> products = listOfProductEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so a body missing both heading and products reports heading.
    return PurchaseMethodSolutionResponse(
        heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        informer = informer ?: throw Util.missingProperty("informer", "informer", reader),
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseMethodSolutionResponse?) {
    // Writing a null top-level value is refused here; callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    stringAdapter.toJson(writer, value_.heading)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("informer")
    stringAdapter.toJson(writer, value_.informer)
    writer.name("products")
    listOfProductEntityAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
