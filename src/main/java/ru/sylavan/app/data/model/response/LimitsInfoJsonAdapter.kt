/*
 * Reads and writes LimitsInfo as a JSON object with the keys code and value_int, using value
 * adapters that are obtained from Moshi once, in the constructor. fromJson reads the keys in any
 * order into nullable locals. It builds the object only after the whole JSON object is consumed. A
 * key that is present but null fails with unexpectedNull, while a key that is absent fails with
 * missingProperty. toJson always writes both keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Адаптер для лимита
 */
internal class LimitsInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LimitsInfo>() {
    /**
     * selectName returns an index into this list, so 0 means code and 1 means value_int.
     * Reordering the list would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value_int")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxAmount")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append("(").append("LimitsInfo").append(")")
    }

    override fun fromJson(reader: JsonReader): LimitsInfo {
        var code: String? = null
        var maxAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins. An
            // unknown key returns -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                        reader)
                1 -> maxAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxAmount",
                        "value_int", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":"x"} gets through the loop but fails here, reporting maxAmount as
        // the Kotlin name and value_int as the JSON name.
        return LimitsInfo(
            code = code ?: throw missingProperty("code", "code", reader),
            maxAmount = maxAmount ?: throw missingProperty("maxAmount", "value_int", reader)
        )
    }

    /**
     * Only non-null values can be written. A nullSafe wrapper is needed to emit a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LimitsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("value_int")
        intAdapter.toJson(writer, value_.maxAmount)
        writer.endObject()
    }
}
