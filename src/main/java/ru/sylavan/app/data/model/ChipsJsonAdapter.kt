/*
 * Converts Chips to and from JSON objects with the keys quantity, informer and transaction_type,
 * all three required. One string adapter serves both text fields and an Int adapter serves the
 * transaction type. fromJson fills local slots while scanning keys in any order, then throws if
 * any slot stayed unset. toJson emits the keys in a fixed order.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChipsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Chips>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "informer", "transaction_type")

    /**
     * Shared by both String fields, quantity and informer.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "quantity")

    private val transactionTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "transactionType")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(Chips)")
    }

    override fun fromJson(reader: JsonReader): Chips {
        var quantity: String? = null
        var informer: String? = null
        var transactionType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order; a key seen twice keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> {
                    quantity = this.stringAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                1 -> {
                    informer = this.stringAdapter.fromJson(reader)
                    if (informer == null) {
                        throw Util.unexpectedNull("informer", "informer", reader)
                    }
                }
                2 -> {
                    transactionType = this.transactionTypeAdapter.fromJson(reader)
                    // A JSON null in transaction_type fails here, before the rest of the object is
                    // read.
                    if (transactionType == null) {
                        throw Util.unexpectedNull("transactionType", "transaction_type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here, after endObject, and the error names the first missing one
        // in this order: quantity, informer, transaction_type.
        if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        }
        if (informer == null) {
            throw Util.missingProperty("informer", "informer", reader)
        }
        if (transactionType == null) {
            throw Util.missingProperty("transactionType", "transaction_type", reader)
        }
        return Chips(
            quantity,
            informer,
            transactionType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Chips?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order, whatever order they were read in.
        writer.name("quantity")
        this.stringAdapter.toJson(writer, value_.quantity)
        writer.name("informer")
        this.stringAdapter.toJson(writer, value_.informer)
        writer.name("transaction_type")
        this.transactionTypeAdapter.toJson(writer, value_.transactionType)
        writer.endObject()
    }
}
