/*
 * Reads and writes GeoQuery as a JSON object with one string field, "query", using Moshi's string
 * adapter for the value. fromJson accepts extra keys and skips them. It throws when "query" is
 * null or absent. toJson rejects a null GeoQuery and always writes exactly the one key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GeoQueryJsonAdapter(moshi: Moshi) : JsonAdapter<GeoQuery>() {
    /**
     * selectName returns 0 for "query" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GeoQuery").append(')')
    }

    override fun fromJson(reader: JsonReader): GeoQuery {
        var query: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload
                    // don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the object had no "query" key at all; an explicit null was already
        // rejected inside the loop.
        if (query == null) {
            throw Util.missingProperty("query", "query", reader)
        }
        return GeoQuery(query)
    }

    override fun toJson(writer: JsonWriter, value_: GeoQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("query")
            stringAdapter.toJson(writer, value_.query)
            writer.endObject()
        }
    }
}
