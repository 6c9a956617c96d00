/*
 * Converts between CheckPromoCodeResponse and a JSON object whose one boolean key is
 * possible_to_use. Reading walks every key, keeps the last value seen for that key and skips all
 * others; writing always emits just that key. The property has no default, so a missing key or a
 * null result ends reading with an exception.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CheckPromoCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckPromoCodeResponse>() {
    /**
     * selectName matches names against these options, giving index 0 for possible_to_use and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("possible_to_use")
    private val possibleToUseAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "possibleToUse")
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(CheckPromoCodeResponse)"
    }

    override fun fromJson(reader: JsonReader): CheckPromoCodeResponse {
        reader.beginObject()
        var possibleToUse: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    possibleToUse = possibleToUseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "possibleToUse", "possible_to_use", reader
                    )
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its whole value,
                    // nested objects included, must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckPromoCodeResponse(
            possibleToUse = possibleToUse ?: throw Util.missingProperty("possibleToUse", "possible_to_use", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckPromoCodeResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("possible_to_use")
        possibleToUseAdapter.toJson(writer, value_.possibleToUse)
        writer.endObject()
    }
}
