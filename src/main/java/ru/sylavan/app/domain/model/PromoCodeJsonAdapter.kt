/*
 * Reads and writes PromoCode as a JSON object. It enforces the non-null code and text fields
 * itself and leaves date and the counts nullable. One String adapter serves both required strings,
 * a second serves the optional term, and one Int adapter serves both counts. Parsing fails in two
 * distinct ways: a required key that holds null fails at once, and a required key that never
 * appears fails only after the whole object has been read.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "text",
        "term",
        "count_available",
        "count_total"
    )

    /**
     * Also used for text. The non-null declared type does not stop the adapter from returning null
     * for a JSON null, so fromJson checks the result itself.
     */
    private val codeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    /**
     * Same String type as codeAdapter, but a null result is accepted here because the date
     * property is nullable.
     */
    private val dateAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date"
    )

    /**
     * Shared by count_available and count_total. The boxed type lets either count be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "countAvailable"
    )

    /**
     * The date property is written under the key "term", so a round trip through fromJson lands it
     * back in date. A null value throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: PromoCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.codeAdapter.toJson(writer, value_.code)
        writer.name("text")
        this.codeAdapter.toJson(writer, value_.text)
        writer.name("term")
        this.dateAdapter.toJson(writer, value_.date)
        writer.name("count_available")
        this.integerAdapter.toJson(writer, value_.countAvailable)
        writer.name("count_total")
        this.integerAdapter.toJson(writer, value_.countTotal)
        writer.endObject()
    }

    /**
     * Capacity 31 = 21 for "GeneratedJsonAdapter(" + 9 for "PromoCode" + 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(31).apply {
            append("GeneratedJsonAdapter(")
            append("PromoCode")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): PromoCode {
        reader.beginObject()
        var code: String? = null
        var text: String? = null
        var date: String? = null
        var countAvailable: Int? = null
        var countTotal: Int? = null
        while (reader.hasNext()) {
            // Indices follow the order of options: 0 is code, 1 is text, 2 is term and 3 and 4 are
            // the counts.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = codeAdapter.fromJson(reader)
                    // Rejects an explicit JSON null for code as soon as it is read, with an error
                    // naming both the property and the JSON key.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                1 -> {
                    text = codeAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                2 -> date = dateAdapter.fromJson(reader)
                3 -> countAvailable = integerAdapter.fromJson(reader)
                4 -> countTotal = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // code or text still null at this point means the key never appeared, because an explicit
        // null would already have thrown. Those cases raise missingProperty instead.
        return PromoCode(
            code = code
                ?: throw Util.missingProperty("code", "code", reader),
            text = text
                ?: throw Util.missingProperty("text", "text", reader),
            date = date,
            countAvailable = countAvailable,
            countTotal = countTotal
        )
    }

}
