/*
 * Converts Code to and from a JSON object whose single key, code, holds an array of strings.
 * Because the one property has no default, fromJson uses the constructor directly. It throws if
 * code is null or absent.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CodeJsonAdapter(moshi: Moshi) : JsonAdapter<Code>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    /**
     * The list adapter is looked up as List of String, matching the declared property type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "code"
    )

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter")
        append("(Code)")
    }

    override fun fromJson(reader: JsonReader): Code {
        var code: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null array is rejected, while an empty array is accepted and gives an
                    // empty list.
                    code = this.listOfStringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the code key is absent, missingProperty reports it after the object has been read.
        return Code(code ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Code?) {
        // toJson refuses a null Code unless the adapter is wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.listOfStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
