/*
 * Converts AdvertisingPermission to and from a JSON object with four boolean keys through Moshi.
 * fromJson matches keys by their index in options, rejects explicit nulls and clears a bit in a
 * mask for each defaulted property it finds. When all three defaulted keys are present it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor, which fills in the
 * absent ones. That constructor is looked up by reflection once and cached. toJson writes all four
 * keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvertisingPermissionJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertisingPermission>() {

    /**
     * The key order fixes the indexes 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "communication_permission_loy",
        "communication_permission_other", "delete_last_name", "delete_birthdate"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isLoyaltyAdvertisementAllowed"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, both just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdvertisingPermission>? = null


    override fun fromJson(reader: JsonReader): AdvertisingPermission {
        // This property has no default, so it stays null until its key is read and has no mask
        // bit.
        var isLoyaltyAdvertisementAllowed: Boolean? = null
        // These false values are placeholders; whenever a property's bit stays set, the defaults
        // constructor ignores them and applies the declared default.
        var isOtherAdvertisementAllowed: Boolean? = false
        var deleteLastName: Boolean? = false
        var deleteBirthdate: Boolean? = false
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> {
                    isLoyaltyAdvertisementAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLoyaltyAdvertisementAllowed", "communication_permission_loy", reader
                    )
                }
                1 -> {
                    isOtherAdvertisementAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOtherAdvertisementAllowed", "communication_permission_other", reader
                    )
                    // This clears bit 1 (value 2) for the second constructor parameter; bits 2 and
                    // 3 below cover the third and fourth.
                    mask = mask and (0xfffffffd).toInt()
                }
                2 -> {
                    deleteLastName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deleteLastName", "delete_last_name", reader
                    )
                    mask = mask and (0xfffffffb).toInt()
                }
                3 -> {
                    deleteBirthdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deleteBirthdate", "delete_birthdate", reader
                    )
                    mask = mask and (0xfffffff7).toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff1 means bits 1, 2 and 3 are all cleared. JSON with only
        // communication_permission_loy and delete_last_name leaves 0xfffffffb, so it takes the
        // reflective path.
        if (mask == (0xfffffff1).toInt()) {
            return AdvertisingPermission(
                isLoyaltyAdvertisementAllowed ?: throw Util.missingProperty(
                    "isLoyaltyAdvertisementAllowed", "communication_permission_loy", reader
                ),
                isOtherAdvertisementAllowed!!, deleteLastName!!, deleteBirthdate!!
            )
        } else {
            // The defaults constructor takes the four booleans, the int mask and a marker
            // parameter.
            val localConstructor = this.constructorRef
                ?: AdvertisingPermission::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // In either path, a missing communication_permission_loy throws before construction.
            return localConstructor.newInstance(
                isLoyaltyAdvertisementAllowed ?: throw Util.missingProperty(
                    "isLoyaltyAdvertisementAllowed", "communication_permission_loy", reader
                ),
                isOtherAdvertisementAllowed, deleteLastName, deleteBirthdate, mask, null
            )
        }
    }

    /**
     * A null value is refused; nullable output needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AdvertisingPermission?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("communication_permission_loy")
        booleanAdapter.toJson(writer, value_.isLoyaltyAdvertisementAllowed)

        writer.name("communication_permission_other")
        booleanAdapter.toJson(writer, value_.isOtherAdvertisementAllowed)

        writer.name("delete_last_name")
        booleanAdapter.toJson(writer, value_.deleteLastName)

        writer.name("delete_birthdate")
        booleanAdapter.toJson(writer, value_.deleteBirthdate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("AdvertisingPermission")
            append(')')
        }
    }
}
