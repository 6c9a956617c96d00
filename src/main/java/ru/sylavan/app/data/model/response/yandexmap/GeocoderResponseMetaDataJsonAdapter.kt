/*
 * Reads and writes GeocoderResponseMetaData, whose three string keys "found", "request" and
 * "results" are all required. fromJson collects them in nullable locals while it scans the keys
 * and skips unknown ones. Only after endObject does it check that each key was seen, so a missing
 * key is reported after the whole object has been read. One String adapter handles all three
 * fields in both directions.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeocoderResponseMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeocoderResponseMetaData>() {

    /**
     * Indices 0, 1 and 2 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("found", "request", "results")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "found")

    /**
     * The capacity 46 is 21 for the prefix, 24 for "GeocoderResponseMetaData" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GeocoderResponseMetaData").append(')')
    }

    override fun fromJson(reader: JsonReader): GeocoderResponseMetaData {
        var found: String? = null
        var request: String? = null
        var results2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the optional strings in GeocoderMetaData, a JSON null for any of these
                // three keys throws immediately.
                0 -> found = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("found", "found", reader)
                1 -> request = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("request", "request", reader)
                2 -> results2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order found, request, results, so when several keys are missing
        // the error names found.
        return GeocoderResponseMetaData(
            found = found ?: throw Util.missingProperty("found", "found", reader),
            request = request ?: throw Util.missingProperty("request", "request", reader),
            results = results2 ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeocoderResponseMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("found")
        stringAdapter.toJson(writer, value_.found)
        writer.name("request")
        stringAdapter.toJson(writer, value_.request)
        writer.name("results")
        stringAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
