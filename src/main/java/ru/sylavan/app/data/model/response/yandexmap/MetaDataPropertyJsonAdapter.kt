/*
 * Reads and writes MetaDataProperty. Its single "GeocoderMetaData" key is optional, so an absent
 * key and a JSON null both give null metadata instead of an error. Unknown keys are skipped, and
 * writing always emits the key and then passes the value to the nested adapter.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaDataPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<MetaDataProperty>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("GeocoderMetaData")

    private val metadataAdapter: JsonAdapter<GeocoderMetaData?> =
        moshi.adapter(GeocoderMetaData::class.java, emptySet(), "metadata")

    /**
     * The capacity 38 is 21 for the prefix, 16 for "MetaDataProperty" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MetaDataProperty").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaDataProperty {
        var metadata: GeocoderMetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetaDataProperty(
            metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaDataProperty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GeocoderMetaData")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
