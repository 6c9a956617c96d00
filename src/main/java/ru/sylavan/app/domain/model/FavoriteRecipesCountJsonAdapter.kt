/*
 * Converts FavoriteRecipesCount to and from a JSON object with one integer key, count. fromJson
 * reads keys until the object ends, keeping the last count it sees and dropping unknown keys. The
 * value is held as a nullable Int so that a missing key can be told apart from a present one and
 * reported.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FavoriteRecipesCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteRecipesCount>() {

    private val options = JsonReader.Options.of("count")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "count"
    )

    override fun fromJson(reader: JsonReader): FavoriteRecipesCount {
        var count: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null count is rejected right away rather than turned into zero.
                0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    // The values of unknown keys are skipped whole, nested objects included.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return FavoriteRecipesCount(
            count = if (count != null) count else throw missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteRecipesCount?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("count")
        countAdapter.toJson(writer, value_.count)

        writer.endObject()
    }

    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("FavoriteRecipesCount")
        append(')')
    }
}
