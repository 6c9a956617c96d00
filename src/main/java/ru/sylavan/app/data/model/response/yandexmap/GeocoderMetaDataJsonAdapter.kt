/*
 * Reads and writes GeocoderMetaData in one pass over the object's keys, matching each key by its
 * index in the options table and filling five local variables. The data class is built only after
 * endObject. Only "Address" is required, and the other four fields may be absent or JSON null. The
 * three string fields share one String adapter in both directions, and writing emits all five keys
 * in a fixed order.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeocoderMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<GeocoderMetaData>() {

    /**
     * The index order here must match the when branches in fromJson: 0 Address, 1 AddressDetails,
     * 2 kind, 3 text, 4 precision. Reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Address", "AddressDetails", "kind", "text", "precision")

    private val addressAdapter: JsonAdapter<Address> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    private val addressDetailsAdapter: JsonAdapter<AddressDetailsGeocoder?> =
        moshi.adapter(AddressDetailsGeocoder::class.java, emptySet(), "addressDetails")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "kind")

    /**
     * The capacity 38 is 21 for the prefix, 16 for "GeocoderMetaData" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GeocoderMetaData").append(')')
    }

    override fun fromJson(reader: JsonReader): GeocoderMetaData {
        var address: Address? = null
        var addressDetails: AddressDetailsGeocoder? = null
        var kind: String? = null
        var text: String? = null
        var precision: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Address is the only field whose JSON null is rejected. A duplicate key keeps the
                // last value.
                0 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "Address", reader)
                // These four branches keep whatever the adapter returns, null included, and an
                // absent key also leaves them null.
                1 -> addressDetails = addressDetailsAdapter.fromJson(reader)
                2 -> kind = stringAdapter.fromJson(reader)
                3 -> text = stringAdapter.fromJson(reader)
                4 -> precision = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing Address throws after the object is closed. The remaining fields pass through
        // unchecked.
        return GeocoderMetaData(
            address = address ?: throw Util.missingProperty("address", "Address", reader),
            addressDetails = addressDetails,
            kind = kind,
            text = text,
            precision = precision
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeocoderMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("AddressDetails")
        addressDetailsAdapter.toJson(writer, value_.addressDetails)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("precision")
        stringAdapter.toJson(writer, value_.precision)
        writer.endObject()
    }
}
