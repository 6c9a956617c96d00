/*
 * Converts ReceiptPayment to and from a JSON object with the keys "type", "name" and "amount".
 * fromJson walks the object once, matches each key against the options table, decodes the value
 * with the adapter for its type and keeps it in a nullable local. Unknown keys are skipped, a
 * repeated key keeps the last value, and a JSON null throws at once. After endObject every field
 * must be set or construction throws. toJson writes the three fields in a fixed order through the
 * same adapters, which are resolved once from the given Moshi instance.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiptPayment>() {
    /**
     * Indices 0, 1 and 2 here drive the when branches in fromJson, so reordering the names would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "name", "amount")

    /**
     * The ReceiptPayment.Type value is decoded and encoded by whatever adapter this Moshi instance
     * supplies for that type.
     */
    private val typeAdapter: JsonAdapter<ReceiptPayment.Type> = moshi.adapter(ReceiptPayment.Type::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "amount")

    override fun toString(): String {
        // 36 is the exact length: 20 + 1 + 14 + 1.
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ReceiptPayment")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReceiptPayment {
        var type: ReceiptPayment.Type? = null
        var name: String? = null
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For example, {"type": null} throws here, while an object with no "type" key
                // throws only at construction.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here means its key never appeared, which throws.
        return ReceiptPayment(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReceiptPayment?) {
        // A null payment throws here, so callers that may pass null need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
