/*
 * Reads and writes AddressRequest as a JSON object through Moshi's streaming JsonReader and
 * JsonWriter. fromJson matches each key against a fixed option list, stores the value in a local
 * and clears that field's bit in an int mask. Once the object closes, a fully cleared mask lets it
 * call the plain constructor. Otherwise it finds the Kotlin default-argument constructor by
 * reflection, so absent keys take the class defaults. toJson writes all twelve keys in a fixed
 * order.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "UNCHECKED_CAST")
class AddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddressRequest>() {
    /**
     * Holds the reflectively found default-argument constructor after the first partial object, so
     * later ones skip the lookup; volatile makes a reference stored by one thread visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<AddressRequest>? = null

    /**
     * Each name's position here is the index selectName returns, so reordering this list would
     * shift every when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location",
        "street",
        "house", "building", "apartment", "floor", "porch", "intercom", "comment",
        "geo_lat", "geo_long", "full_addr"
    )

    /**
     * Nullable string adapter shared by the nine optional text fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val fullAddressAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fullAddress")


    override fun fromJson(reader: JsonReader): AddressRequest {
        var latitude: Double = 0.0
        reader.beginObject()
        var fullAddress: String? = null
        // Bit i stands for option i, and a set bit means the field was not read and should take
        // its default, so all bits start set.
        var mask0 = -1
        // Both coordinates start at 0.0; while their keys are absent these values are passed
        // along, but the default-argument constructor ignores them.
        var longitude: Double = latitude
        var location: String? = null
        var street: String? = null
        var house: String? = null
        var building: String? = null
        var apartment: String? = null
        var floor: String? = null
        var porch: String? = null
        var intercom: String? = null
        var comment: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    location = stringAdapter.fromJson(reader)
                    // Each branch clears only its own bit: 0x1 for option 0, doubling up to 0x800
                    // for option 11.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    house = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    building = stringAdapter.fromJson(reader)
                    // An explicit JSON null clears the bit too, so building ends as null rather
                    // than its empty-string default.
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    apartment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    floor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    porch = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    intercom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // A null coordinate fails with an error naming both the property and the JSON
                    // key instead of becoming 0.0.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude",
                        "geo_lat",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "geo_long",
                        reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    fullAddress = fullAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fullAddress",
                        "full_addr",
                        reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the low twelve bits of -1 leaves 0xFFFFF000, which is -4096, so this branch
        // runs only when all twelve keys appeared.
        if (mask0 == -4096) {
            // fullAddress cannot be null here: reaching this branch means full_addr was read, and
            // a null value would already have thrown.
            return AddressRequest(
                location = location,
                street = street,
                house = house,
                building = building,
                apartment = apartment,
                floor = floor,
                porch = porch,
                intercom = intercom,
                comment = comment,
                latitude = latitude,
                longitude = longitude,
                fullAddress = fullAddress as String
            )
        }
        // Не все поля заданы — вызываем синтетический конструктор со значениями по умолчанию
        val localConstructor: Constructor<AddressRequest> = this.constructorRef
            ?: AddressRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: with only street and geo_lat present, mask0 is -1 with bits 0x2 and 0x200
        // cleared. The constructor then uses null for location, empty strings for building and
        // fullAddress, and 0.0 for longitude. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            location,
            street,
            house,
            building,
            apartment,
            floor,
            porch,
            intercom,
            comment,
            latitude,
            longitude,
            fullAddress,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressRequest?) {
        if (value_ == null) {
            // A null value is rejected; callers that need nullable output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named in options-list order, null fields included; whether a null then
        // appears in the output depends on the writer's settings.
        writer.beginObject()
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("house")
        stringAdapter.toJson(writer, value_.house)
        writer.name("building")
        stringAdapter.toJson(writer, value_.building)
        writer.name("apartment")
        stringAdapter.toJson(writer, value_.apartment)
        writer.name("floor")
        stringAdapter.toJson(writer, value_.floor)
        writer.name("porch")
        stringAdapter.toJson(writer, value_.porch)
        writer.name("intercom")
        stringAdapter.toJson(writer, value_.intercom)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("geo_lat")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("geo_long")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("full_addr")
        fullAddressAdapter.toJson(writer, value_.fullAddress)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressRequest)"
}
