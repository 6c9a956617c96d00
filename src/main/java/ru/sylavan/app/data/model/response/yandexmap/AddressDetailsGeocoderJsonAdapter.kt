/*
 * Reads and writes AddressDetailsGeocoder as an object with one "Country" key. The value is
 * delegated to the adapter Moshi supplies for CountryGeocoder.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter для [AddressDetailsGeocoder].
 */
class AddressDetailsGeocoderJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDetailsGeocoder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Country")
    private val countryGeocoderAdapter: JsonAdapter<CountryGeocoder?> =
        moshi.adapter(CountryGeocoder::class.java, emptySet(), "country")

    override fun toString(): String = "GeneratedJsonAdapter(AddressDetailsGeocoder)"

    override fun fromJson(reader: JsonReader): AddressDetailsGeocoder {
        // Stays null when "Country" is absent, so a missing key and an explicit null give the same
        // result, and no required-field check exists here.
        var countryProp: CountryGeocoder? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped with its value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> countryProp = countryGeocoderAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AddressDetailsGeocoder(countryProp)
    }

    override fun toJson(writer: JsonWriter, value_: AddressDetailsGeocoder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The Country key is written on every call, and a null country is passed on to
        // countryGeocoderAdapter as is.
        writer.beginObject()
        writer.name("Country")
        countryGeocoderAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
