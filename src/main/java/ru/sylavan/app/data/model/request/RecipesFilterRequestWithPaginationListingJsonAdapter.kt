/*
 * Reads and writes RecipesFilterRequestWithPaginationListing as a JSON object with nested filter
 * and pagination objects. Each nested value goes to the adapter Moshi returns for its type, so the
 * inner objects are parsed and written by their own adapters. fromJson dispatches keys by their
 * index in options and skips unknown keys. It rejects both a JSON null and an absent key for
 * either field. toJson writes filter, then pagination.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipesFilterRequestWithPaginationListingJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<RecipesFilterRequestWithPaginationListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter",
        "pagination",
    )

    private val recipesFilterRequestAdapter: JsonAdapter<RecipesFilterRequest> =
        moshi.adapter(
            RecipesFilterRequest::class.java,
            emptySet(),
            "filter",
        )

    private val paginationRequestModelAdapter: JsonAdapter<PaginationRequestModel> =
        moshi.adapter(
            PaginationRequestModel::class.java,
            emptySet(),
            "pagination",
        )

    public override fun toString(): String = buildString(63) { append("GeneratedJsonAdapter(RecipesFilterRequestWithPaginationListing)") }

    public override fun fromJson(reader: JsonReader): RecipesFilterRequestWithPaginationListing {
        var filter: RecipesFilterRequest? = null
        var pagination: PaginationRequestModel? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // filter
                    filter = recipesFilterRequestAdapter.fromJson(reader)
                    if (filter == null) {
                        throw Util.unexpectedNull(
                            "filter",
                            "filter",
                            reader,
                        )
                    }
                }

                1 -> {
                    // pagination
                    pagination = paginationRequestModelAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull(
                            "pagination",
                            "pagination",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"pagination":{}} alone leaves filter null, so missingProperty for filter is
        // thrown here after the whole object has been read.
        return RecipesFilterRequestWithPaginationListing(
            filter = filter ?: throw Util.missingProperty(
                "filter",
                "filter",
                reader,
            ),
            pagination = pagination ?: throw Util.missingProperty(
                "pagination",
                "pagination",
                reader,
            ),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RecipesFilterRequestWithPaginationListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        recipesFilterRequestAdapter.toJson(writer, value_.filter)
        writer.name("pagination")
        paginationRequestModelAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
