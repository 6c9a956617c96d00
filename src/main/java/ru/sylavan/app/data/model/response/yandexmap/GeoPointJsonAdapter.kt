/*
 * Converts GeoPoint to and from JSON with Moshi, mapping the JSON key "pos" to the position string
 * without parsing its contents.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoPointJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPoint>() {

    private val options = JsonReader.Options.of("pos")

    private val positionAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "position"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GeoPoint)"
    override fun fromJson(reader: JsonReader): GeoPoint {
        var position: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "pos" throws at once, and any other key is skipped in the branch below.
                0 -> position = positionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "pos", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "pos" throws missingProperty, naming both "position" and "pos".
        return GeoPoint(
            position = position
                ?: throw Util.missingProperty("position", "pos", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GeoPoint?) {
        // Writing refuses null, so a nullable GeoPoint must go through a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always an object with only the "pos" key.
        writer.beginObject()
        writer.name("pos")
        positionAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
