/*
 * Converts Pagination to and from a JSON object keyed per_page, page, total and total_page.
 * fromJson reads keys in any order into locals and only builds the object after the closing brace,
 * so required-field checks run once the whole object is read. toJson writes all four keys in a
 * fixed order, and one Int adapter serves every field.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    /**
     * Order matters here, because selectName returns the index of the matched key, so branches 0
     * to 3 below map to these names in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("per_page", "page", "total", "total_page")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "perPage"
    )

    override fun fromJson(reader: JsonReader): Pagination {
        var perPage: Int? = null
        var page: Int? = null
        var total: Int? = null
        // Starts at 1, so an absent total_page yields 1, while an explicit null still throws
        // below.
        var totalPage = 1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> perPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("perPage", "per_page", reader)
                1 -> page =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                2 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                3 -> totalPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPage", "total_page", reader)
                -1 -> {
                    // Unknown keys (selectName gives -1) are skipped together with their values,
                    // so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a null value already threw unexpectedNull inside the loop; a key
        // never seen throws missingProperty here.
        return Pagination(
            perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            totalPage = totalPage
        )
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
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

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Pagination")
        append(')')
    }
}
