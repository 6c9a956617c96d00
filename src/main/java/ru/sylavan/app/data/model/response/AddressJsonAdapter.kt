/*
 * Converts JSON address objects to and from Address values through Moshi. fromJson reads each key
 * into its own nullable local, skips unknown keys, then builds Address and throws if any of the
 * fifteen keys never appeared. toJson writes the same fifteen keys back in one fixed order. Both
 * directions share one string adapter and one boolean adapter, and both reject null rather than
 * passing it through.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The position of each name in this list is the index that selectName returns, and the when
     * branches in fromJson are keyed by those indices. Reordering or inserting names here shifts
     * every later branch: "geo_lat" sits at index 4 and so fills latitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "full_addr", "location", "name", "geo_lat", "geo_long", "street", "house",
        "building", "apartment", "floor", "porch", "intercom", "comment", "default"
    )
    /**
     * A single string adapter reads and writes all fourteen string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaPrimitiveType selects the primitive boolean type, used only for the "default" key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    /**
     * Each local stays null until its key is read, which is how the code later tells an absent key
     * from a present one. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Address {
        var id: String? = null
        var fullAddress: String? = null
        var location: String? = null
        var name: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var street: String? = null
        var house: String? = null
        var building: String? = null
        var apartment: String? = null
        var floor: String? = null
        var porch: String? = null
        var intercom: String? = null
        var comment: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns -1 for any name not in
            // the list.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, so a local only ever holds
                // null when its key was absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> fullAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullAddress", "full_addr", reader)
                2 -> location = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> latitude = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "geo_lat", reader)
                5 -> longitude = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "geo_long", reader)
                6 -> street = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("street", "street", reader)
                7 -> house = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("house", "house", reader)
                8 -> building = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("building", "building", reader)
                9 -> apartment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apartment", "apartment", reader)
                10 -> floor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floor", "floor", reader)
                11 -> porch = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("porch", "porch", reader)
                12 -> intercom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("intercom", "intercom", reader)
                13 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                14 -> isDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDefault", "default", reader)
                -1 -> {
                    // skipName and then skipValue discard an unknown key together with its whole
                    // value, including nested objects or arrays. This keeps the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every key is required. For example, input without "comment" throws missingProperty
        // naming both comment and "comment", while "comment": "" is accepted as an empty string.
        return Address(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fullAddress = fullAddress ?: throw Util.missingProperty("fullAddress", "full_addr", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "geo_lat", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "geo_long", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
            house = house ?: throw Util.missingProperty("house", "house", reader),
            building = building ?: throw Util.missingProperty("building", "building", reader),
            apartment = apartment ?: throw Util.missingProperty("apartment", "apartment", reader),
            floor = floor ?: throw Util.missingProperty("floor", "floor", reader),
            porch = porch ?: throw Util.missingProperty("porch", "porch", reader),
            intercom = intercom ?: throw Util.missingProperty("intercom", "intercom", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "default", reader)
        )
    }

    /**
     * A null value throws NullPointerException, so callers that need to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match the options list, so output written here can be read back by fromJson.
        // The order of keys does not affect reading.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("full_addr")
        stringAdapter.toJson(writer, value.fullAddress)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("geo_lat")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("geo_long")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("house")
        stringAdapter.toJson(writer, value.house)
        writer.name("building")
        stringAdapter.toJson(writer, value.building)
        writer.name("apartment")
        stringAdapter.toJson(writer, value.apartment)
        writer.name("floor")
        stringAdapter.toJson(writer, value.floor)
        writer.name("porch")
        stringAdapter.toJson(writer, value.porch)
        writer.name("intercom")
        stringAdapter.toJson(writer, value.intercom)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    /**
     * This label is what appears when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Address)"
}
