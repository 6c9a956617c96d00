/*
 * Reads and writes TimeslotsDateDisclaimer, mapping icon_code to iconCode and text to text. Both
 * properties are optional, so a missing or null field never makes fromJson fail; that field is
 * simply left null.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class TimeslotsDateDisclaimerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeslotsDateDisclaimer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon_code", "text")
    /**
     * One nullable string adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconCode",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TimeslotsDateDisclaimer {
        reader.beginObject()
        var iconCode: String? = null
        var text: String? = null
        // Keys other than icon_code and text are skipped with their values; an empty object yields
        // a disclaimer with both fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> iconCode = stringAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TimeslotsDateDisclaimer(
            iconCode = iconCode,
            text = text,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TimeslotsDateDisclaimer?) {
        // Null input throws rather than writing JSON null; use nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon_code")
        stringAdapter.toJson(writer, value_.iconCode)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 45 equals 21 for the prefix, 23 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(TimeslotsDateDisclaimer)") }
    }
}
