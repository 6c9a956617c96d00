/*
 * Converts between GeoResponse and a JSON object whose only recognised key is
 * "GeoObjectCollection". The nested value goes to the GeoObjectCollection adapter taken from the
 * Moshi instance. Reading stores the value in a local while it scans the keys and builds the
 * object once the closing brace has been consumed.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeoResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("GeoObjectCollection")

    private val collectionAdapter: JsonAdapter<GeoObjectCollection> =
        moshi.adapter(GeoObjectCollection::class.java, emptySet(), "collection")

    /**
     * The capacity 33 is the exact result length: 21 for "GeneratedJsonAdapter(", 11 for
     * "GeoResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GeoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GeoResponse {
        var collection: GeoObjectCollection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null throws at
                // once.
                0 -> collection = collectionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("collection", "GeoObjectCollection", reader)
                -1 -> {
                    // When selectName returns -1 it consumes no name, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, only after the whole object has been read.
        return GeoResponse(
            collection = collection ?: throw Util.missingProperty(
                "collection",
                "GeoObjectCollection",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoResponse?) {
        // A null input throws instead of writing JSON null; writing null is left to a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GeoObjectCollection")
        collectionAdapter.toJson(writer, value_.collection)
        writer.endObject()
    }
}
