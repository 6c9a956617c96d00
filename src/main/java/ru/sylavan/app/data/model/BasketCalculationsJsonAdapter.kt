/*
 * Converts BasketCalculations to and from a JSON object for Moshi. fromJson reads the object key
 * by key, turns each name into an index through the options table, and stores the value in a local
 * nullable variable chosen by that index. It builds the model only after the closing brace, so
 * each of the ten keys must have appeared by then. toJson writes all ten keys back in the table's
 * order, with one shared Int adapter for the numbers and a String adapter for the text.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketCalculationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketCalculations>() {

    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below test, so 0 is basket_weight and 9 is total_cost. Reordering this list without changing
     * the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basket_weight",
        "quantity",
        "quantity_text",
        "gm_min_basket",
        "gm_free_delivery",
        "delivery_cost",
        "basket_cost",
        "tariffing_basket_cost",
        "discount",
        "total_cost"
    )
    /**
     * A single Int adapter serves all nine integer fields. The trailing string only labels this
     * lookup in Moshi's error message if the adapter cannot be resolved.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "basketWeight")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "quantityText")

    override fun toString(): String = "GeneratedJsonAdapter(BasketCalculations)"

    /**
     * Expects the reader to be at the start of an object. Keys may come in any order. If a key
     * repeats, the later value overwrites the earlier one, because each branch simply reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader): BasketCalculations {
        reader.beginObject()
        var basketWeight: Int? = null
        var quantity: Int? = null
        var quantityText: String? = null
        var gmMinBasket: Int? = null
        var gmFreeDelivery: Int? = null
        var deliveryCost: Int? = null
        var basketCost: Int? = null
        var tariffingBasketCost: Int? = null
        var discount: Int? = null
        var totalCost: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name the table does not
            // hold.
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once with unexpectedNull instead of leaving
                // the local unset, so an explicit null is never mistaken for a missing key.
                0 -> basketWeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketWeight", "basket_weight", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> quantityText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityText", "quantity_text", reader)
                3 -> gmMinBasket = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gmMinBasket", "gm_min_basket", reader)
                4 -> gmFreeDelivery = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gmFreeDelivery", "gm_free_delivery", reader)
                5 -> deliveryCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryCost", "delivery_cost", reader)
                6 -> basketCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketCost", "basket_cost", reader)
                7 -> tariffingBasketCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffingBasketCost", "tariffing_basket_cost", reader)
                8 -> discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                9 -> totalCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost", "total_cost", reader)
                -1 -> {
                    // An unknown key is consumed as a name and then its whole value, which keeps
                    // the reader aligned. For example, an extra key holding a nested object is
                    // ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. The arguments are checked
        // in order, so if both discount and total_cost are absent, the thrown missingProperty
        // names discount.
        return BasketCalculations(
            basketWeight = basketWeight ?: throw Util.missingProperty("basketWeight", "basket_weight", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            quantityText = quantityText ?: throw Util.missingProperty("quantityText", "quantity_text", reader),
            gmMinBasket = gmMinBasket ?: throw Util.missingProperty("gmMinBasket", "gm_min_basket", reader),
            gmFreeDelivery = gmFreeDelivery ?: throw Util.missingProperty("gmFreeDelivery", "gm_free_delivery", reader),
            deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "delivery_cost", reader),
            basketCost = basketCost ?: throw Util.missingProperty("basketCost", "basket_cost", reader),
            tariffingBasketCost = tariffingBasketCost ?: throw Util.missingProperty("tariffingBasketCost", "tariffing_basket_cost", reader),
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            totalCost = totalCost ?: throw Util.missingProperty("totalCost", "total_cost", reader)
        )
    }

    /**
     * Writes every field as a key and never omits one. A null value is refused with an exception
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasketCalculations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket_weight")
        intAdapter.toJson(writer, value_.basketWeight)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("quantity_text")
        stringAdapter.toJson(writer, value_.quantityText)
        writer.name("gm_min_basket")
        intAdapter.toJson(writer, value_.gmMinBasket)
        writer.name("gm_free_delivery")
        intAdapter.toJson(writer, value_.gmFreeDelivery)
        writer.name("delivery_cost")
        intAdapter.toJson(writer, value_.deliveryCost)
        writer.name("basket_cost")
        intAdapter.toJson(writer, value_.basketCost)
        writer.name("tariffing_basket_cost")
        intAdapter.toJson(writer, value_.tariffingBasketCost)
        writer.name("discount")
        intAdapter.toJson(writer, value_.discount)
        writer.name("total_cost")
        intAdapter.toJson(writer, value_.totalCost)
        writer.endObject()
    }
}
