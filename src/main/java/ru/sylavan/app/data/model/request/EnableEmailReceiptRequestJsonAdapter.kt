/*
 * Moshi adapter between EnableEmailReceiptRequest and a JSON object with email_receipt,
 * delete_last_name and delete_birthdate. fromJson requires email_receipt, rejects explicit nulls
 * for all three, ignores unknown keys and records which optional flags appeared in a mask. If both
 * optional flags appeared it calls the primary constructor; otherwise a reflected, cached
 * default-argument constructor lets the class apply its own defaults. toJson always writes all
 * three keys.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnableEmailReceiptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EnableEmailReceiptRequest>(){

    /**
     * Option indexes 0, 1 and 2 match the when branches, and indexes 1 and 2 also match the mask
     * bits 0x02 and 0x04.
     */
    private val options = JsonReader.Options.of(
        "email_receipt",
        "delete_last_name",
        "delete_birthdate"
    )

    /**
     * Read as nullable so a JSON null reaches the elvis checks below and is reported with the
     * field names.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.java,
        emptySet(),
        "isLoyaltyAdvertisementAllowed"
    )

    @Volatile
    private var constructorRef: Constructor<EnableEmailReceiptRequest>? = null

    override fun fromJson(reader : JsonReader): EnableEmailReceiptRequest {
        var isLoyaltyAdvertisementAllowed: Boolean? = null
        // These false values are used only on the direct path; on the reflective path any flag
        // whose bit stays set is replaced by the constructor's default.
        var deleteLastName = false
        var deleteBirthdate = false

        // A cleared bit marks a parameter read from JSON; set bits take the constructor default
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isLoyaltyAdvertisementAllowed = nullableBooleanAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isLoyaltyAdvertisementAllowed",
                        "email_receipt",
                        reader)
                1 -> {
                    deleteLastName = nullableBooleanAdapter
                    .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deleteLastName",
                            "delete_last_name",
                            reader
                        )
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    deleteBirthdate = nullableBooleanAdapter
                    .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deleteBirthdate",
                            "delete_birthdate",
                            reader
                        )
                    mask = mask and 0x04.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -0x07 is -1 with bits 1 and 2 cleared, so both optional flags were read. Example: only
        // email_receipt and delete_birthdate gives -1 and 0x04.inv() = -5, so the reflective path
        // runs and deleteLastName takes its default.
        if (mask == -0x07) {
            return EnableEmailReceiptRequest(
                isLoyaltyAdvertisementAllowed = isLoyaltyAdvertisementAllowed ?: throw Util.missingProperty(
                    "isLoyaltyAdvertisementAllowed",
                    "email_receipt",
                    reader
                ),
                deleteLastName = deleteLastName,
                deleteBirthdate = deleteBirthdate
            )
        } else {
            // Looks up the synthetic constructor taking the three booleans, the int mask and a
            // marker once, then reuses it from the volatile field.
            val localConstructor = constructorRef ?: EnableEmailReceiptRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // email_receipt has no default, so its absence still throws before the constructor is
            // called.
            return localConstructor.newInstance(
                isLoyaltyAdvertisementAllowed ?: throw Util.missingProperty(
                    "isLoyaltyAdvertisementAllowed",
                    "email_receipt",
                    reader
                ),
                deleteLastName,
                deleteBirthdate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer : JsonWriter, value_: EnableEmailReceiptRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email_receipt")
        nullableBooleanAdapter.toJson(writer, value_.isLoyaltyAdvertisementAllowed)
        writer.name("delete_last_name")
        nullableBooleanAdapter.toJson(writer, value_.deleteLastName)
        writer.name("delete_birthdate")
        nullableBooleanAdapter.toJson(writer, value_.deleteBirthdate)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EnableEmailReceiptRequest)"
}
