/*
 * Converts CountryGeocoder to and from JSON with Moshi, handing the nested "AdministrativeArea"
 * object to an adapter taken from the given Moshi instance. Reading keeps the last matched value,
 * and writing always emits that single key.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryGeocoderJsonAdapter(moshi: Moshi) : JsonAdapter<CountryGeocoder>() {

    /**
     * Prebuilt key table, so selectName returns 0 for "AdministrativeArea" and -1 for any other
     * key.
     */
    private val options = JsonReader.Options.of("AdministrativeArea")

    private val administrativeAreaAdapter = moshi.adapter<AdministrativeAreaGeocoder>(
        AdministrativeAreaGeocoder::class.java, emptySet(), "administrativeArea"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CountryGeocoder)"
    override fun fromJson(reader: JsonReader): CountryGeocoder {
        // Stays null when the key is missing, and a null from the nested adapter is kept, because
        // the field is nullable.
        var AdministrativeArea: AdministrativeAreaGeocoder? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    AdministrativeArea = administrativeAreaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their value, so the reader lands on
                    // the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryGeocoder(
            administrativeArea = AdministrativeArea)
    }

    override fun toJson(writer: JsonWriter, value_: CountryGeocoder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AdministrativeArea")
        administrativeAreaAdapter.toJson(writer, value_.administrativeArea)
        writer.endObject()
    }
}
