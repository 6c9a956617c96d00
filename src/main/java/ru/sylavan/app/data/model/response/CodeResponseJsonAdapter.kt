/*
 * Converts between CodeResponse and a JSON object whose otp_ticket string is required. Other keys
 * are skipped, and a repeated key keeps its last value. Reading fails if the key is missing or its
 * value comes back null, so a CodeResponse built here always has a ticket.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("otp_ticket")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "otpTicket")
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(CodeResponse)"
    }

    override fun fromJson(reader: JsonReader): CodeResponse {
        reader.beginObject()
        var otpTicket: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Without this check, a null would stay in the local variable and be reported
                // below as a missing key instead of an unexpected null.
                0 -> otpTicket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "otpTicket", "otp_ticket", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CodeResponse(
            otpTicket = otpTicket ?: throw
            Util.missingProperty("otpTicket", "otp_ticket", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CodeResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp_ticket")
        stringAdapter.toJson(writer, value_.otpTicket)
        writer.endObject()
    }
}
