/*
 * Converts ParameterAddressResponse to and from a JSON object for Moshi. fromJson reads keys in
 * any order and records each key that is read as one cleared bit in mask0, skipping unknown keys.
 * With all twelve keys present it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, looked up once and cached, which fills in the missing properties; toJson
 * writes the twelve keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ParameterAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParameterAddressResponse>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson: index 0 is full_addr, 11 is id.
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
        "intercom",
        "comment",
        "name",
        "id"
    )

    /**
     * One nullable String adapter serves all twelve properties; the name argument only labels the
     * property in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "fullAddress"
    )

    @Volatile
    private var constructorRef: Constructor<ParameterAddressResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ParameterAddressResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ParameterAddressResponse {
        reader.beginObject()

        // Bit i of mask0 stays set until key i is read; only the low 12 bits are ever cleared.
        // Example: reading just country and id leaves 0xFFFFF7FD.
        var mask0 = -1
        var fullAddress: String? = null
        var country: String? = null
        var location: String? = null
        var street: String? = null
        var house: String? = null
        var building: String? = null
        var apartment: String? = null
        var floor: String? = null
        var intercom: String? = null
        var comment: String? = null
        var name: String? = null
        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and its whole value, nested objects included, are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null here and still clears the bit, so the property ends
                    // up null rather than the empty default.
                    fullAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    location = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    house = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    building = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    apartment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    floor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    intercom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                else -> {
                }
            }
        }

        reader.endObject()

        // Every property was read, so no default values are needed
        if (mask0 == 0xfffff000.toInt()) {
            // Reached only when the low 12 bits are all cleared; a repeated key clears the same
            // bit again, and its later value overwrites the earlier one.
            return ParameterAddressResponse(
                fullAddress = fullAddress,
                country = country,
                location = location,
                street = street,
                house = house,
                building = building,
                apartment = apartment,
                floor = floor,
                intercom = intercom,
                comment = comment,
                name = name,
                id = id,
            )
        }

        // Missing properties are filled in by the synthetic defaults constructor
        var constructorRef = this.constructorRef

        if (constructorRef == null) {
            // The parameter list must match the defaults constructor exactly: twelve Strings in
            // declaration order, a primitive int mask and the marker; adding or reordering a
            // property means changing it too.
            constructorRef = ParameterAddressResponse::class.java.getDeclaredConstructor(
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
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            )

            this.constructorRef = constructorRef
        }

        // Every argument whose mask bit is still set is replaced by its declared default ""; with
        // mask 0xFFFFF7FD only country and id come from the input, and the trailing null fills the
        // marker slot.
        return constructorRef.newInstance(
            fullAddress,
            country,
            location,
            street,
            house,
            building,
            apartment,
            floor,
            intercom,
            comment,
            name,
            id,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ParameterAddressResponse?) {
        // A null value throws; callers who need to write null must use the adapter's nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in declaration order, and null properties are still handed to the string
        // adapter, so the writer's serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("full_addr")
        stringAdapter.toJson(writer, value.fullAddress)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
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
        writer.name("intercom")
        stringAdapter.toJson(writer, value.intercom)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
