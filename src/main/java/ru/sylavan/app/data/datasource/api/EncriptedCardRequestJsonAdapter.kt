/*
 * Converts EncriptedCardRequest to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson stores each matched key in a nullable local and builds the request only after
 * endObject, failing if any of the four keys is absent or null. toJson writes the same four keys
 * in a fixed order with the adapters fetched at construction.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncriptedCardRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EncriptedCardRequest>() {
    /**
     * selectName returns the index of a name in this list, so the branches 0 to 3 in fromJson must
     * keep this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cryptogram", "save_card_data", "order_id", "card_holder")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cryptogram")

    /**
     * Looked up by the primitive boolean class; a null result from it still ends in the
     * unexpectedNull error in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "saveCardData")
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("EncriptedCardRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EncriptedCardRequest {
        var cryptogram: String? = null
        var saveCardData: Boolean? = null
        var orderId: String? = null
        var cardHolder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, for example an extra "id" field, and is skipped
            // together with its value so the reader stays on the next name.
            when (reader.selectName(options)) {
                0 -> {
                    cryptogram =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cryptogram", "cryptogram", reader)
                }

                1 -> {
                    saveCardData = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "saveCardData",
                            "save_card_data",
                            reader
                        )
                }

                2 -> {
                    orderId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderId", "order_id", reader)
                }

                3 -> {
                    cardHolder =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardHolder", "card_holder", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each throw names both the Kotlin property and the JSON key of the missing field; a key
        // sent twice simply keeps the last value read.
        return EncriptedCardRequest(
            cryptogram = cryptogram ?: throw Util.missingProperty("cryptogram", "cryptogram", reader),
            saveCardData = saveCardData
                ?: throw Util.missingProperty("saveCardData", "save_card_data", reader),
            orderId = orderId ?: throw Util.missingProperty(
                "orderId",
                "order_id",
                reader
            ),
            cardHolder = cardHolder ?: throw Util.missingProperty(
                "cardHolder",
                "card_holder",
                reader
            ),
        )
    }

    /**
     * Null is rejected rather than written as JSON null; callers that need nullable output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EncriptedCardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cryptogram")
        stringAdapter.toJson(writer, value_.cryptogram)
        writer.name("save_card_data")
        booleanAdapter.toJson(writer, value_.saveCardData)
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("card_holder")
        stringAdapter.toJson(writer, value_.cardHolder)
        writer.endObject()
    }
}
