/*
 * Converts FeatureMember to and from JSON with Moshi, passing the required "GeoObject" value to a
 * nested adapter taken from the given Moshi instance.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureMemberJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureMember>() {

    private val options = JsonReader.Options.of("GeoObject")

    private val geoObjectAdapter = moshi.adapter<GeoObject>(
        GeoObject::class.java, emptySet(), "geoObject"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FeatureMember)"
    override fun fromJson(reader: JsonReader): FeatureMember {
        var GeoObject: GeoObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once through unexpectedNull rather than being stored.
                0 ->
                    GeoObject = geoObjectAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("geoObject", "GeoObject", reader)
                -1 -> {
                    // Other keys are skipped by name and value, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "GeoObject" never appeared, missingProperty raises an error naming both the Kotlin
        // and the JSON name.
        return FeatureMember(
            geoObject = GeoObject ?: throw Util.missingProperty("geoObject", "GeoObject", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeatureMember?) {
        if (value_ == null) {
            // Writing null is refused, so callers that need null must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GeoObject")
        geoObjectAdapter.toJson(writer, value_.geoObject)
        writer.endObject()
    }
}
