/*
 * Reads and writes Pagination as a JSON object with per_page and page, both required non-null
 * integers. fromJson fills two nullable locals and skips unknown keys. It builds the object only
 * once both keys were found.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "per_page",
        "page",
    )
    /**
     * One Int adapter serves both properties, since both are non-null Int.
     */
    private val perPageAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "perPage")

    override fun fromJson(reader: JsonReader): Pagination {
        var perPage: Int? = null
        var page: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once. A repeated key keeps its last value.
                0 -> perPage = perPageAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "perPage",
                    "per_page",
                    reader,
                )

                1 -> page = perPageAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "page",
                    "page",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"page":2} leaves perPage null, so this throws a missing-property error for
        // perPage; no default is used.
        return Pagination(
            perPage = perPage ?: throw com.squareup.moshi.internal.Util.missingProperty("perPage", "per_page", reader),
            page = page ?: throw com.squareup.moshi.internal.Util.missingProperty("page", "page", reader),
        )
    }

    /**
     * A null input throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("per_page")
        perPageAdapter.toJson(writer, value_.perPage)
        writer.name("page")
        perPageAdapter.toJson(writer, value_.page)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("Pagination").append(')')
    }
}
