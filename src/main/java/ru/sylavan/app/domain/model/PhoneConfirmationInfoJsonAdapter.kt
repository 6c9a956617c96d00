/*
 * Reads and writes PhoneConfirmationInfo as a JSON object with keys is_registered, given_name,
 * customer_data_filled and phone_number. One Boolean adapter serves both flags and one nullable
 * String adapter serves both text fields. fromJson collects values into locals seeded with the
 * class defaults and then constructs the object, so no key is required.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneConfirmationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneConfirmationInfo>() {

    /**
     * The indices 0 to 3 returned by selectName follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_registered",
            "given_name",
            "customer_data_filled",
            "phone_number"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(),
        "isRegistered"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "name"
    )

    override fun fromJson(reader: JsonReader): PhoneConfirmationInfo {
        // These defaults mirror the data class: an absent flag stays false and an absent string
        // stays null.
        var isRegistered = false
        var name: String? = null
        var isCustomerDataFilled = false
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null for a flag throws unexpectedNull instead of falling back to
                // false.
                0 -> isRegistered =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRegistered",
                        "is_registered",
                        reader
                    )
                // Strings accept null, so a null given_name and a missing given_name give the same
                // result.
                1 -> name = stringAdapter.fromJson(reader)
                2 -> isCustomerDataFilled =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCustomerDataFilled",
                        "customer_data_filled",
                        reader
                    )
                3 -> phoneNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneConfirmationInfo(
            isRegistered = isRegistered,
            name = name,
            isCustomerDataFilled = isCustomerDataFilled,
            phoneNumber = phoneNumber
        )
    }

    /**
     * Every key is written, the nullable strings included, and a null value_ throws instead of
     * writing null.
     */
    override fun toJson(writer: JsonWriter, value_: PhoneConfirmationInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("is_registered")
        booleanAdapter.toJson(writer, value_.isRegistered)
        writer.name("given_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("customer_data_filled")
        booleanAdapter.toJson(writer, value_.isCustomerDataFilled)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PhoneConfirmationInfo")
        append(')')
    }
}
