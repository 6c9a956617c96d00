/*
 * Converts GeoAddressProfileRequest to and from JSON with Moshi, using one string adapter for all
 * twelve fields. Reading matches each key against a fixed option list and stores its value in a
 * nullable local, skipping unknown keys. After the object closes, it builds the instance and fails
 * if any field is still missing. No field has a default, so no bitmask or reflective constructor
 * is needed. Writing emits all twelve names in option order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoAddressProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoAddressProfileRequest>() {
    /**
     * The order of this list is the index that selectName returns, and the numbers in the when
     * branches of fromJson must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geo_lat", "geo_long", "location",
        "street", "house", "building", "apartment", "floor", "porch", "comment", "intercom",
        "full_addr")

    /**
     * A non-null String adapter reused for every field; the third argument names a property for
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "geoLat")

    override fun toString(): String = "GeneratedJsonAdapter(GeoAddressProfileRequest)"

    override fun fromJson(reader: JsonReader): GeoAddressProfileRequest {
        // Each local stays null until its key is read, which lets the final checks tell an absent
        // field from a present one.
        var geoLat: String? = null
        var geoLon: String? = null
        var location: String? = null
        var street: String? = null
        var house: String? = null
        var building: String? = null
        var apartment: String? = null
        var floor: String? = null
        var porch: String? = null
        var comment: String? = null
        var intercom: String? = null
        var fullAddress: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected here with both the Kotlin and JSON names, e.g.
                // "geo_lat": null reports geoLat and geo_lat. A repeated key simply overwrites the
                // earlier value.
                0 -> geoLat = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLat",
                    "geo_lat", reader)
                1 -> geoLon = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLon",
                    "geo_long", reader)
                2 -> location = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location", "location", reader)
                3 -> street = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                    "street", reader)
                4 -> house = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("house",
                    "house", reader)
                5 -> building = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "building", "building", reader)
                6 -> apartment = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "apartment", "apartment", reader)
                7 -> floor = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floor",
                    "floor", reader)
                8 -> porch = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("porch",
                    "porch", reader)
                9 -> comment = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "comment", "comment", reader)
                10 -> intercom = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "intercom", "intercom", reader)
                // The Kotlin and JSON names differ here, so error text shows both fullAddress and
                // full_addr.
                11 -> fullAddress = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fullAddress", "full_addr", reader)
            }
        }

        reader.endObject()

        // The checks run in parameter order and throw at the first absent field, so an object that
        // lacks both street and floor reports street.
        return GeoAddressProfileRequest(geoLat ?: throw Util.missingProperty("geoLat", "geo_lat",
            reader), geoLon ?: throw Util.missingProperty("geoLon", "geo_long", reader),
            location ?: throw Util.missingProperty("location", "location", reader),
            street ?: throw Util.missingProperty("street", "street", reader),
            house ?: throw Util.missingProperty("house", "house", reader),
            building ?: throw Util.missingProperty("building", "building", reader),
            apartment ?: throw Util.missingProperty("apartment", "apartment", reader),
            floor ?: throw Util.missingProperty("floor", "floor", reader),
            porch ?: throw Util.missingProperty("porch", "porch", reader),
            comment ?: throw Util.missingProperty("comment", "comment", reader),
            intercom ?: throw Util.missingProperty("intercom", "intercom", reader),
            fullAddress ?: throw Util.missingProperty("fullAddress", "full_addr", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GeoAddressProfileRequest?) {
        // A null value is rejected; wrap this adapter with nullSafe() to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every value is a non-null string, so each pair is always written whatever the
        // serializeNulls setting is, and empty strings are written as they are.
        writer.beginObject()
        writer.name("geo_lat")
        this.stringAdapter.toJson(writer, value_.geoLat)
        writer.name("geo_long")
        this.stringAdapter.toJson(writer, value_.geoLon)
        writer.name("location")
        this.stringAdapter.toJson(writer, value_.location)
        writer.name("street")
        this.stringAdapter.toJson(writer, value_.street)
        writer.name("house")
        this.stringAdapter.toJson(writer, value_.house)
        writer.name("building")
        this.stringAdapter.toJson(writer, value_.building)
        writer.name("apartment")
        this.stringAdapter.toJson(writer, value_.apartment)
        writer.name("floor")
        this.stringAdapter.toJson(writer, value_.floor)
        writer.name("porch")
        this.stringAdapter.toJson(writer, value_.porch)
        writer.name("comment")
        this.stringAdapter.toJson(writer, value_.comment)
        writer.name("intercom")
        this.stringAdapter.toJson(writer, value_.intercom)
        writer.name("full_addr")
        this.stringAdapter.toJson(writer, value_.fullAddress)
        writer.endObject()
    }
}
