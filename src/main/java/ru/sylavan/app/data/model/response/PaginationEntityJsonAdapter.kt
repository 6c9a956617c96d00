/*
 * Reads and writes PaginationEntity as a JSON object with the keys "per_page", "page", "total" and
 * "total_page". fromJson collects each key into a nullable local and builds the entity only after
 * the object closes, so all four values must be present and non-null. toJson writes the same four
 * keys in a fixed order. The derived isLastPage is not a constructor property and is never
 * written.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationEntity>() {
    val options: JsonReader.Options = JsonReader.Options.of("per_page", "page", "total", "total_page")

    /**
     * One int adapter serves all four properties, since every one of them is a required Int.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "perPage")

    override fun toString() = buildString(38) { append("GeneratedJsonAdapter").append('(').append("PaginationEntity").append(')') }

    override fun fromJson(reader: JsonReader): PaginationEntity {
        var perPage: Int? = null
        var page: Int? = null
        var total: Int? = null
        var totalPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 to 3 by position in options, and unknown keys get -1 and are
            // skipped together with their value.
            when (reader.selectName(options)) {
                // An explicit null for any key fails at once with unexpectedNull, and a repeated
                // key keeps its last value.
                0 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                3 -> totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage", "total_page", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key, for example a response without "total_page", throws missingProperty
        // naming both the property and the JSON key.
        return PaginationEntity(perPage ?: throw Util.missingProperty("perPage", "per_page", reader), page ?: throw Util.missingProperty("page", "page", reader), total ?: throw Util.missingProperty("total", "total", reader), totalPage ?: throw Util.missingProperty("totalPage", "total_page", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PaginationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("per_page")
        intAdapter.toJson(writer, value_.perPage)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("total_page")
        intAdapter.toJson(writer, value_.totalPage)
        writer.endObject()
    }
}
