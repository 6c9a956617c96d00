/*
 * Converts GeoObject to and from JSON with Moshi. Four keys are required: two strings read through
 * one shared String adapter, and the metadata and "Point" objects, each read through its own
 * nested adapter. Unknown keys are skipped, and the object is built only after the closing brace,
 * so the order of keys in the input does not matter.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoObjectJsonAdapter(moshi: Moshi) : JsonAdapter<GeoObject>() {

    /**
     * Branch indices follow this order: name is 0, description is 1, metaDataProperty is 2 and
     * Point is 3.
     */
    private val options = JsonReader.Options.of("name", "description", "metaDataProperty", "Point")

    /**
     * Shared by name and description, since both are plain strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val metadataAdapter = moshi.adapter<MetaDataProperty>(
        MetaDataProperty::class.java, emptySet(), "metadata"
    )
    private val pointAdapter = moshi.adapter<GeoPoint>(GeoPoint::class.java, emptySet(), "point")

    override fun toString(): String = "GeneratedJsonAdapter(GeoObject)"
    override fun fromJson(reader: JsonReader): GeoObject {
        var name: String? = null
        var description: String? = null
        var metadata: MetaDataProperty? = null
        var point: GeoPoint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys throws unexpectedNull on the spot, and a
                // duplicate key keeps its last value.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> metadata = metadataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metadata", "metaDataProperty", reader)
                3 -> point = pointAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("point", "Point", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, checked in argument order; for example, an
        // object with name, description and metaDataProperty but no "Point" fails only at the last
        // check.
        return GeoObject(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            metadata = metadata ?: throw Util.missingProperty(
                "metadata",
                "metaDataProperty",
                reader
            ),
            point = point ?: throw Util.missingProperty("point", "Point", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order as the options table, whatever order the input
        // had.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("metaDataProperty")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("Point")
        pointAdapter.toJson(writer, value_.point)
        writer.endObject()
    }
}
