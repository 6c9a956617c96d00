/*
 * Parses and writes RecipesFavoriteCount, a JSON object carrying a count key, using Moshi's
 * primitive Int adapter. fromJson ignores every other key and rejects a null or absent count with
 * JsonDataException. toJson emits only count.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RecipesFavoriteCountJsonAdapter(moshi: Moshi) : JsonAdapter<RecipesFavoriteCount>() {

    private val options: Options = Options.of("count")

    /**
     * Looked up for the primitive int type, which matches the non-null Int property.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun fromJson(reader: JsonReader): RecipesFavoriteCount {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If count appears twice, the later value replaces the earlier one.
                0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an input such as {"other": 1}, the loop skips other, count stays null, and
        // missingProperty throws here.
        return RecipesFavoriteCount(
            count = count ?: throw missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipesFavoriteCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesFavoriteCount)".toString()
}
