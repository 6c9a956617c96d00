/*
 * Reads and writes OrderIdResponse as a JSON object with a single optional "success" key. fromJson
 * leaves success null when the key is missing or null, and skips any other keys. toJson always
 * passes the key to the writer.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderIdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    /**
     * Boxed Boolean type, so a JSON null decodes to null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun toString(): String = "GeneratedJsonAdapter(OrderIdResponse)"

    override fun fromJson(reader: JsonReader): OrderIdResponse {
        reader.beginObject()
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no required fields, so an empty object {} yields OrderIdResponse(success =
        // null).
        return OrderIdResponse(success = success)
    }

    /**
     * A null success is handed to the writer as null, and the writer's serializeNulls setting
     * decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value_: OrderIdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
