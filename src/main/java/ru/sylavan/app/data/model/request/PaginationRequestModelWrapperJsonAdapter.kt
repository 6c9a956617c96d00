/*
 * Reads and writes PaginationRequestModelWrapper by handing its single pagination value to the
 * PaginationRequestModel adapter obtained from Moshi. The key is required and non-null, so there
 * is no default and no mask.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationRequestModelWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaginationRequestModelWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")
    private val paginationAdapter: JsonAdapter<PaginationRequestModel> =
        moshi.adapter(PaginationRequestModel::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): PaginationRequestModelWrapper {
        var pagination: PaginationRequestModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. Any other key is skipped.
                0 -> pagination = paginationAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                    .unexpectedNull("pagination", "pagination", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without pagination, such as {}, throws a missing-property error here.
        return PaginationRequestModelWrapper(
            pagination = pagination ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "pagination",
                "pagination",
                reader,
            ),
        )
    }

    /**
     * A null input throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaginationRequestModelWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PaginationRequestModelWrapper").append(')')
    }
}
