/*
 * Converts a receipt product between a JSON object and a ReceiptProduct using Moshi adapters
 * fetched once in the constructor and reused on every call. fromJson matches each key to an index
 * in the options table. It reads the value with the adapter for that field's type and holds it in
 * a local nullable variable. Only after the whole object is consumed does it check that every
 * required field appeared. toJson writes every key in one fixed order, using the JSON name
 * "position" for positionInReceipt.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReceiptProductJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptProduct>() {
  /**
   * The index of each name here is the case number in fromJson's when, so reordering this list
   * requires renumbering those cases to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "ean", "name", "quantity", "uom",
      "price", "discounts", "badges")

  /**
   * One non-null String adapter is shared by id, position, ean and uom, and a JSON null for any of
   * them makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Same String type as stringAdapter but declared nullable, so a null name is kept rather than
   * rejected.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Primitive double adapter shared by quantity and price; both reject a JSON null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "quantity")

  /**
   * Nullable list, so a missing or null "discounts" key leaves the value null instead of failing.
   */
  private val discountsAdapter: JsonAdapter<List<Discount>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Discount::class.java), emptySet(), "discounts")

  /**
   * Like discounts, badges stays null when its key is missing or null.
   */
  private val badgesAdapter: JsonAdapter<List<Badge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Badge::class.java), emptySet(), "badges")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReceiptProduct").append(')')
    }

  public override fun fromJson(reader: JsonReader): ReceiptProduct {
    var id: String? = null
    var positionInReceipt: String? = null
    var ean: String? = null
    var name: String? = null
    var quantity: Double? = null
    var uom: String? = null
    var price: Double? = null
    var discounts: List<Discount>? = null
    var badges: List<Badge>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index of the next key, or -1 when the key is not in the
      // list.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> positionInReceipt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionInReceipt",
            "position", reader)
        2 -> ean = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ean", "ean", reader)
        3 -> name = nameAdapter.fromJson(reader)
        4 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        5 -> uom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uom", "uom", reader)
        6 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        7 -> discounts = discountsAdapter.fromJson(reader)
        8 -> badges = badgesAdapter.fromJson(reader)
        -1 -> {
          // Both the unknown key and its whole value, even a nested object or array, are consumed
          // so that extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and required fields then throw
    // missingProperty with both the property and the JSON name. For example, an object without
    // "position" fails on positionInReceipt/position. A repeated key keeps its last value.
    return ReceiptProduct(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        positionInReceipt = positionInReceipt ?: throw Util.missingProperty("positionInReceipt", "position", reader),
        ean = ean ?: throw Util.missingProperty("ean", "ean", reader),
        name = name,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        uom = uom ?: throw Util.missingProperty("uom", "uom", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        discounts = discounts,
        badges = badges,
        ) }

  public override fun toJson(writer: JsonWriter, value_: ReceiptProduct?) {
    // A null product cannot be written here, so nullable values need this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("position")
    stringAdapter.toJson(writer, value_.positionInReceipt)
    writer.name("ean")
    stringAdapter.toJson(writer, value_.ean)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("uom")
    stringAdapter.toJson(writer, value_.uom)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("discounts")
    discountsAdapter.toJson(writer, value_.discounts)
    writer.name("badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.endObject()
  }
}
