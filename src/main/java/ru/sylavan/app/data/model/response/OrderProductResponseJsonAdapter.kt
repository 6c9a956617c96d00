/*
 * Converts OrderProductResponse to and from a JSON object with the keys "id" and "url". fromJson
 * requires id, failing on an explicit null during the loop or on a missing key after the object
 * ends. It accepts a missing or null url as null and skips all other keys. toJson writes both keys
 * in that order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProductResponse>() {
    /**
     * Indices 0 and 1 returned by selectName map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Differs from idAdapter only in declared nullability; both look up the String type.
     */
    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(OrderProductResponse)"

    override fun fromJson(reader: JsonReader): OrderProductResponse {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> url = urlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is consumed before its value, because selectName does not
                    // consume it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"url": "x"} reaches here with id still null and throws missingProperty for
        // id.
        return OrderProductResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
