/*
 * Converts Discount to and from a JSON object, mapping the JSON key "id" to the Kotlin property
 * type. fromJson reads the keys in any order into nullable locals, skips unknown keys, and
 * constructs the Discount after endObject. A null value or an absent key for any of the three
 * fields throws. toJson always writes "id", "name" and "amount" in that order. The String and
 * Double adapters are looked up once from the given Moshi instance and reused.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Discount>() {
    /**
     * The position of each JSON name must match the branch numbers 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "amount")

    /**
     * This single String adapter serves both the id and the name values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "amount")

    override fun toString(): String {
        // 30 is the exact length: 20 + 1 + 8 + 1.
        return buildString(30) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Discount")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Discount {
        var type: String? = null
        var name: String? = null
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Errors give both names, the property "type" and the JSON key "id", so a message
                // can be traced to either side.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // The amount is read through Moshi's Double adapter, and a JSON null here throws
                // instead of leaving amount unset.
                2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null means its key was absent, and the first such one throws.
        return Discount(
                type = type ?: throw Util.missingProperty("type", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Discount?) {
        // A null Discount cannot be written directly; wrapping the adapter in nullSafe() handles
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
