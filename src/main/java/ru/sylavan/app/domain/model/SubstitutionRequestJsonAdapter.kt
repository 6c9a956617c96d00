/*
 * Reads and writes SubstitutionRequest as a JSON object with one required string key, code.
 * fromJson skips any other keys and rejects a JSON null for code with Util.unexpectedNull. A
 * missing code raises Util.missingProperty once the object closes. toJson writes only the code
 * key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubstitutionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubstitutionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SubstitutionRequest)") }

    override fun fromJson(reader: JsonReader): SubstitutionRequest {
        // Null until the code key is seen; if code repeats, the last value is kept.
        var codeVal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    codeVal = stringAdapter.fromJson(reader)
                    codeVal = requireNotNull(codeVal) { throw Util.unexpectedNull("code", "code", reader) }
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} is read to the end with other skipped, then throws here because
        // code never appeared.
        return SubstitutionRequest(codeVal ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SubstitutionRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
