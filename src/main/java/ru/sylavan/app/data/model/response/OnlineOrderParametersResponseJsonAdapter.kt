/*
 * Converts OnlineOrderParametersResponse to and from a JSON object for Moshi. fromJson walks the
 * keys once, matches each against options by index, and passes its value to one of four type
 * adapters built in the constructor. Values collect in nullable locals, and the object is built
 * only after endObject. toJson writes all eleven keys in the same fixed order as options.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnlineOrderParametersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineOrderParametersResponse>() {
    /**
     * The when branches in fromJson depend on this index order; position 7 is cost_after_discount,
     * so reordering names without renumbering those branches would fill the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_quantity",
        "cost_before_discount", "total_discount", "bonuses_redeem", "base_bonuses_redeem",
        "promo_bonuses_redeem", "bonuses_receive", "cost_after_discount", "chips_receive",
        "chips_give", "benefit")

    /**
     * Shared by product_quantity, chips_receive and chips_give, all of which accept JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "productQuantity")

    /**
     * javaObjectType requests boxed Integer so the optional integer fields can hold null, while
     * intAdapter below uses primitive int for the one required field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "costBeforeDiscount")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "bonusesRedeem")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "costAfterDiscount")

    /**
     * Capacity 51 is the exact result length: 21 for the prefix, 29 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("OnlineOrderParametersResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OnlineOrderParametersResponse {
        var productQuantity: String? = null
        var costBeforeDiscount: Int? = null
        var totalDiscount: Int? = null
        var bonusesRedeem: Double? = null
        var baseBonusesRedeem: Double? = null
        var promoBonusesRedeem: Double? = null
        var bonusesReceive: Double? = null
        // Kept nullable although the property is not, so that a missing key can be detected after
        // the loop.
        var costAfterDiscount: Int? = null
        var chipsReceive: String? = null
        var chipsGive: String? = null
        var benefit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> productQuantity = stringAdapter.fromJson(reader)
                1 -> costBeforeDiscount = nullableIntAdapter.fromJson(reader)
                2 -> totalDiscount = nullableIntAdapter.fromJson(reader)
                3 -> bonusesRedeem = nullableDoubleAdapter.fromJson(reader)
                4 -> baseBonusesRedeem = nullableDoubleAdapter.fromJson(reader)
                5 -> promoBonusesRedeem = nullableDoubleAdapter.fromJson(reader)
                6 -> bonusesReceive = nullableDoubleAdapter.fromJson(reader)
                // Unlike the other ten fields, a null here is rejected at once.
                7 -> costAfterDiscount = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("costAfterDiscount", "cost_after_discount", reader)
                8 -> chipsReceive = stringAdapter.fromJson(reader)
                9 -> chipsGive = stringAdapter.fromJson(reader)
                10 -> benefit = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys never seen stay null; {"product_quantity":"2"} throws missingProperty, while
        // {"cost_after_discount":500} yields an object whose other fields are all null.
        return OnlineOrderParametersResponse(
            productQuantity = productQuantity,
            costBeforeDiscount = costBeforeDiscount,
            totalDiscount = totalDiscount,
            bonusesRedeem = bonusesRedeem,
            baseBonusesRedeem = baseBonusesRedeem,
            promoBonusesRedeem = promoBonusesRedeem,
            bonusesReceive = bonusesReceive,
            costAfterDiscount = costAfterDiscount ?:
                    throw missingProperty("costAfterDiscount", "cost_after_discount", reader),
            chipsReceive = chipsReceive,
            chipsGive = chipsGive,
            benefit = benefit
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineOrderParametersResponse?) {
        // A null top-level value is refused instead of being written as JSON null; a nullSafe()
        // wrapper handles that case first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("product_quantity")
        // Null optional fields go through the nullable adapters; whether they appear as null or
        // are dropped depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.productQuantity)
        writer.name("cost_before_discount")
        nullableIntAdapter.toJson(writer, value_.costBeforeDiscount)
        writer.name("total_discount")
        nullableIntAdapter.toJson(writer, value_.totalDiscount)
        writer.name("bonuses_redeem")
        nullableDoubleAdapter.toJson(writer, value_.bonusesRedeem)
        writer.name("base_bonuses_redeem")
        nullableDoubleAdapter.toJson(writer, value_.baseBonusesRedeem)
        writer.name("promo_bonuses_redeem")
        nullableDoubleAdapter.toJson(writer, value_.promoBonusesRedeem)
        writer.name("bonuses_receive")
        nullableDoubleAdapter.toJson(writer, value_.bonusesReceive)
        writer.name("cost_after_discount")
        intAdapter.toJson(writer, value_.costAfterDiscount)
        writer.name("chips_receive")
        stringAdapter.toJson(writer, value_.chipsReceive)
        writer.name("chips_give")
        stringAdapter.toJson(writer, value_.chipsGive)
        writer.name("benefit")
        nullableIntAdapter.toJson(writer, value_.benefit)
        writer.endObject()
    }
}
