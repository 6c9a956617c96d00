/*
 * Converts AlreadyBoughtItems to and from a JSON object with the keys groups and pagination. The
 * constructor fetches one Moshi adapter per property, including one for the nested generic type
 * List of PagingGroupEntityResponse of ProductEntity. fromJson collects both values in locals
 * while walking the object, then checks that each arrived before constructing the result. toJson
 * writes them back in the same key order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class AlreadyBoughtItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlreadyBoughtItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groups", "pagination")

    /**
     * The element type is built with nested newParameterizedType calls because a class literal
     * alone would lose the ProductEntity type argument.
     */
    private val groupsAdapter: JsonAdapter<List<PagingGroupEntityResponse<ProductEntity>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    PagingGroupEntityResponse::class.java,
                    ProductEntity::class.java,
                ),
            ),
            emptySet(),
            "groups",
        )

    private val paginationAdapter: JsonAdapter<PaginationEntity> =
        moshi.adapter(
            PaginationEntity::class.java,
            emptySet(),
            "pagination",
        )

    /**
     * 40 equals 21 prefix characters plus 18 for the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("AlreadyBoughtItems").append(')') }

    override fun fromJson(reader: JsonReader): AlreadyBoughtItems {
        var localGroups: List<PagingGroupEntityResponse<ProductEntity>>? = null
        var localPagination: PaginationEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, and an absent key is rejected after
                    // the loop by missingProperty; both cases throw.
                    localGroups = groupsAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "groups",
                        "groups",
                        reader,
                    )
                }

                1 -> {
                    localPagination =
                        paginationAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                }

                -1 -> {
                    // Unknown keys are skipped name first, then value, since selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlreadyBoughtItems(
            groups = localGroups ?: throw Util.missingProperty("groups", "groups", reader),
            pagination = localPagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlreadyBoughtItems?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
