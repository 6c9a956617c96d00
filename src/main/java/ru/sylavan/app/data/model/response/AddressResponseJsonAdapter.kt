/*
 * Converts AddressResponse to and from JSON with Moshi. fromJson routes each known key to a
 * delegate adapter, stores the value in a local and clears one bit of a mask. When all sixteen
 * keys were seen it calls the primary constructor; otherwise a reflective defaults constructor
 * supplies Kotlin defaults for the absent ones. That constructor is looked up once and cached in a
 * volatile field shared by all calls, and toJson writes every property back under the same keys.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressResponse>() {
    /**
     * List position is the selectName index, the when branch and the mask bit (index n clears bit
     * 1 shl n). A key change must therefore update the branch, the bit, the constructor argument
     * order and the all-seen constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "full_addr",
        "country",
        "location",
        "street",
        "house",
        "building",
        "apartment",
        "floor",
        "porch",
        "intercom",
        "comment",
        "geo_lat",
        "geo_long",
        "name",
        "applied", "id"
    )

    /**
     * Non-null String delegate used only for full_addr, whose JSON null fromJson turns into an
     * error.
     */
    private val fullAddressAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "fullAddress"
    )

    /**
     * One nullable delegate serves every optional text key, so a JSON null is stored and still
     * counts as present.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "country"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "latitude"
    )


    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "applied"
    )

    /**
     * Concurrent first calls may each look the constructor up and assign it; any of those
     * equivalent results serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<AddressResponse>? = null

    override fun fromJson(reader: JsonReader): AddressResponse {
        var fullAddress: String? = null
        var country: String? = null
        var location: String? = null
        var street: String? = null
        var house: String? = null
        var building: String? = null
        var apartment: String? = null
        var floor: String? = null
        var porch: String? = null
        var intercom: String? = null
        var comment: String? = null
        // Starts at 0.0, not null, because an absent coordinate is still passed to the reflective
        // constructor, whose primitive double parameter rejects null.
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var name: String? = null
        var applied: Boolean? = null
        var id: String? = null

        // Bits start set and each key read clears its own, so a set bit marks an absent key; a
        // repeated key overwrites the value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key, which is
            // skipped with its value.
            when (reader.selectName(options)) {
                - 1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fullAddress = fullAddressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fullAddress", "full_addr", reader)
                    // full_addr may be absent but not null: a JSON null throws, naming both the
                    // property and the key, before the bit is cleared.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    location = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    house = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    building = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    apartment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    floor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    porch = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    intercom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                10 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }
                11 -> {
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "geo_lat", reader)
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "geo_long", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    applied = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }

        reader.endObject()
        // Example: a body with only full_addr, geo_lat and geo_long clears bits 0, 11 and 12,
        // leaving low bits 0xe7fe, so the defaults path runs and defaults the other thirteen
        // parameters.
        return if (mask0 == 0xffff.inv()) {
            // Every bit is clear here, and full_addr and both coordinates clear theirs only after
            // a non-null read, so the cast and the assertions cannot fail.
            @Suppress("UNCHECKED_CAST")
            AddressResponse(
                fullAddress as String,
                country,
                location,
                street,
                house,
                building,
                apartment,
                floor,
                porch,
                intercom,
                comment,
                latitude!!,
                longitude!!,
                name,
                applied,
                id,
            )
        } else {
            // Signature of Kotlin's synthetic defaults constructor: the sixteen declared parameter
            // types, then an Int mask and a DefaultConstructorMarker.
            val localConstructor = constructorRef ?: AddressResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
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
                    Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // mask0 is the defaults mask, where each set bit makes the constructor ignore the
            // passed value and use that parameter's default; the trailing null fills the marker
            // slot.
            localConstructor.newInstance(
                fullAddress,
                country,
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
                name,
                applied,
                id,
                mask0,
                null
            )
        }

    }

    /**
     * Writes all sixteen keys in options order; whether null properties keep their keys depends on
     * the writer's serializeNulls setting. A null value throws, so callers wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("full_addr")
        fullAddressAdapter.toJson(writer, value_.fullAddress)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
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
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("applied")
        booleanAdapter.toJson(writer, value_.applied)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressResponse)"
}
