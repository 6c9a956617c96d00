/*
 * Converts ConfirmPhoneRequest to and from a JSON object with the keys phone, otp_code and
 * otp_ticket. One shared String adapter handles all three values, and the options table fixes
 * which index each key maps to in fromJson. Reading collects each field into a nullable local and
 * builds the request only after the object closes, so key order in the input does not matter.
 * Writing emits the three keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ConfirmPhoneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmPhoneRequest>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is phone, 1 is otp_code and 2
     * is otp_ticket.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone", "otp_code", "otp_ticket"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmPhoneRequest)"

    override fun fromJson(reader: JsonReader): ConfirmPhoneRequest {
        reader.beginObject()
        var phone: String? = null
        var code: String? = null
        var tmpToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key is caught only after
                // the loop by missingProperty.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "phone",
                    "phone",
                    reader
                )
                1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "code",
                    "otp_code",
                    reader
                )
                2 -> tmpToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tmpToken",
                    "otp_ticket",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfirmPhoneRequest(
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            code = code ?: throw missingProperty("code", "otp_code", reader),
            tmpToken = tmpToken ?: throw missingProperty("tmpToken", "otp_ticket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmPhoneRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("otp_code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("otp_ticket")
        stringAdapter.toJson(writer, value_.tmpToken)
        writer.endObject()
    }
}
