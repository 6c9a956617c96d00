/*
 * Converts FavoritesDelta to and from a JSON object whose deleted key holds an array of integers.
 * The list adapter for List<Integer> is requested from Moshi, so parsing the elements is left to
 * it. fromJson keeps the last deleted array it sees, skips other keys, and fails if the key is
 * absent or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FavoritesDeltaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoritesDelta>() {

    private val options = JsonReader.Options.of("deleted")

    /**
     * The boxed Integer type is used as the type argument because a generic List cannot hold
     * primitive ints.
     */
    private val deletedAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "deleted"
    )

    override fun fromJson(reader: JsonReader): FavoritesDelta {
        var deleted: List<Int>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null value or a
                // missing key fails.
                0 -> deleted = deletedAdapter.fromJson(reader) ?: throw unexpectedNull("deleted", "deleted", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return FavoritesDelta(
            deleted = if (deleted != null) deleted else throw missingProperty("deleted", "deleted", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoritesDelta?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("deleted")
        deletedAdapter.toJson(writer, value_.deleted)

        writer.endObject()
    }

    override fun toString() = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("FavoritesDelta")
        append(')')
    }
}
