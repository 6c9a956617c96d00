/*
 * Reads and writes the outermost JSON object, whose only recognised key is "response". The nested
 * GeoResponse is handed to the adapter Moshi supplies for that type. Unknown keys are skipped, and
 * a missing or null "response" makes the whole read fail.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeocoderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeocoderResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("response")

    private val responseAdapter: JsonAdapter<GeoResponse> =
        moshi.adapter(GeoResponse::class.java, emptySet(), "response")

    /**
     * The capacity 38 is 21 for the prefix, 16 for "GeocoderResponse" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GeocoderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GeocoderResponse {
        var response: GeoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while an absent key is caught after the loop.
                0 -> response = responseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("response", "response", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the value is checked, so the reader is already past this
        // object when missingProperty throws.
        reader.endObject()
        return GeocoderResponse(
            response = response ?: throw Util.missingProperty("response", "response", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeocoderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.endObject()
    }
}
