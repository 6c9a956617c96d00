/*
 * Maps AdministrativeAreaGeocoder to and from a JSON object with the single key
 * "AdministrativeAreaName", whose string value may be null or absent.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter для [AdministrativeAreaGeocoder].
 */
class AdministrativeAreaGeocoderJsonAdapter(moshi: Moshi) : JsonAdapter<AdministrativeAreaGeocoder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AdministrativeAreaName")
    private val administrativeAreaNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "administrativeAreaName")

    override fun toString(): String = "GeneratedJsonAdapter(AdministrativeAreaGeocoder)"

    override fun fromJson(reader: JsonReader): AdministrativeAreaGeocoder {
        // Left null when the key is missing, so an empty object {} yields an instance with a null
        // name instead of an error.
        var areaProp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values, nested or not, are passed over.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    areaProp = administrativeAreaNameAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AdministrativeAreaGeocoder(areaProp)
    }

    override fun toJson(writer: JsonWriter, value_: AdministrativeAreaGeocoder?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The key is written on every call, and a null name is handed to the String adapter
        // unchanged.
        writer.beginObject()
        writer.name("AdministrativeAreaName")
        administrativeAreaNameAdapter.toJson(writer, value_.administrativeAreaName)
        writer.endObject()
    }
}
