/*
 * Reads and writes SaveCardRequest as a JSON object with the single key "order_id", which must be
 * present and non-null. fromJson stores the value while scanning names and checks for its absence
 * only after endObject. So the whole object is consumed before a missing key is reported. toJson
 * writes the key back under the same name.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SaveCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "orderId"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SaveCardRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SaveCardRequest {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null is rejected here with unexpectedNull. That is a different error
                // from the missingProperty thrown below when the key never appears at all.
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId", "order_id", reader
                )
            }
        }
        reader.endObject()
        return SaveCardRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveCardRequest?) {
        // A null request cannot be written. Callers that need to write null must wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
