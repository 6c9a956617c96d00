/*
 * Moshi adapter for FavoritesResponse. fromJson scans one object for the count key, skips all
 * others, and requires count to be present and non-null. toJson writes a single-field object.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoritesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoritesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * Uses the primitive int type; Int::class.javaPrimitiveType is non-null for Int, so the !!
     * cannot fail.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "count")

    /**
     * The capacity 39 equals the output length: 21 characters of prefix, 17 of class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("FavoritesResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FavoritesResponse {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If count never appeared, construction fails with a missing-property error, so a default
        // of zero is never used.
        return FavoritesResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoritesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
