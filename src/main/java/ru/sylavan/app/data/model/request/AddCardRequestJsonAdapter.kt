/*
 * Converts AddCardRequest to and from a JSON object with "number" and "cvv". Both fields are
 * strings and share one adapter. Reading skips unknown keys, rejects explicit nulls at once, and
 * rejects missing keys after the object closes. Writing emits number and then cvv.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AddCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCardRequest>() {
    /**
     * The capacity of 36 equals the 21-character prefix, plus 14 for "AddCardRequest", plus 1.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddCardRequest").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("number", "cvv")
    
    /**
     * One String adapter, resolved once, serves both the number and the cvv values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "number")
    
    override fun fromJson(reader: JsonReader): AddCardRequest {
        var number: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull("number",
                        "number", reader)
                // Errors name both the Kotlin property code and the JSON key cvv, because the two
                // differ.
                1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "cvv",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCardRequest(
            number = number ?: throw missingProperty("number", "number", reader),
            code = code ?: throw missingProperty("code", "cvv", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: AddCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        // The Kotlin property code is written back under its wire name cvv, so reading and writing
        // stay symmetric.
        writer.name("cvv")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
