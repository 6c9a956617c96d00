/*
 * Reads and writes JalsaNexRequest as a JSON object with one optional string key,
 * last_display_date. fromJson keeps that value, skips every other key and builds the request after
 * the object closes, so a missing key and an explicit null both give a null lastDisplayDate.
 * toJson writes the key through the same String adapter.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JalsaNexRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalsaNexRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "last_display_date"
    )

    /**
     * Typed as a nullable String because a null lastDisplayDate is passed through in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastDisplayDate")

    override fun toString(): String =
        "GeneratedJsonAdapter(JalsaNexRequest)"

    override fun fromJson(reader: JsonReader): JalsaNexRequest {
        reader.beginObject()
        var lastDisplayDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastDisplayDate = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JalsaNexRequest(lastDisplayDate = lastDisplayDate)

    }

    override fun toJson(writer: JsonWriter, value_: JalsaNexRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("last_display_date")
        stringAdapter.toJson(writer, value_.lastDisplayDate)
        writer.endObject()
    }
}
