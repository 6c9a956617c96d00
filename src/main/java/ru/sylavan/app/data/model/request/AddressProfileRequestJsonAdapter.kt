/*
 * Converts AddressProfileRequest to and from a JSON object with the keys is_default, name and
 * geo_address. fromJson gathers each value into a nullable local. For the nested object it
 * delegates to whichever adapter Moshi supplies for GeoAddressProfileRequest. It constructs the
 * result only after the object closes with all three values present. toJson writes the same three
 * keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see ru.sylavan.app.data.model.request.AddressProfileRequest
 */
class AddressProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressProfileRequest>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reordering these names
     * requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_default", "name",
        "geo_address")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The lookup happens once, at construction, so the same nested adapter is reused for every
     * call.
     */
    private val geoAddressAdapter: JsonAdapter<GeoAddressProfileRequest> =
        moshi.adapter(GeoAddressProfileRequest::class.java, emptySet(), "geoAddress")

    /**
     * The capacity of 43 equals the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AddressProfileRequest)") }

    override fun fromJson(reader: JsonReader): AddressProfileRequest {
        var isDefault: Boolean? = null
        var name: String? = null
        var geoAddress: GeoAddressProfileRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "is_default", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // The nested adapter consumes the whole geo_address object, which leaves the
                    // reader at the next key.
                    geoAddress = geoAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoAddress",
                        "geo_address", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in this order: is_default, then name, then geo_address. For
        // example, {"name":"Home"} reports is_default as missing.
        return AddressProfileRequest(isDefault ?: throw Util.missingProperty("isDefault", "is_default",
            reader), name ?: throw Util.missingProperty("name", "name", reader),
            geoAddress ?: throw Util.missingProperty("geoAddress", "geo_address", reader))
    }

    override fun toJson(writer: JsonWriter, value: AddressProfileRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("geo_address")
        geoAddressAdapter.toJson(writer, value.geoAddress)
        writer.endObject()
    }
}
