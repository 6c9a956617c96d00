/*
 * Converts a Url to and from a JSON object whose "code" and "value" fields are both required,
 * non-null strings. Reading goes through the object's names in order and matches each one against
 * a fixed option list. The Url is built only after the object closes, so a missing field is
 * reported at that point.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Url>() {

    /**
     * The positions in this list are the indices that selectName returns for "code" and "value".
     * Reordering it changes which branch below handles each name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(Url)") }

    override fun fromJson(reader: JsonReader): Url {
        reader.beginObject()

        var code: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped along with its value, so extra fields are
            // ignored. If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)

                1 ->
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }

        reader.endObject()
        return Url(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
