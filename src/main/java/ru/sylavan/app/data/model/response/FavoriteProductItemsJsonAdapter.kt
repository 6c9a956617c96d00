/*
 * Reads and writes FavoriteProductItems JSON with Moshi's streaming reader and writer, passing
 * each field to a sub-adapter that the Moshi instance supplies at construction. fromJson walks the
 * object once, matches keys against a prebuilt options table and skips unknown keys. After the
 * loop it checks that both fields appeared. toJson writes the two fields in fixed order.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteProductItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteProductItems>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for groups, 1 for pagination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groups",
        "pagination")

    /**
     * MutableList::class.java is java.util.List, so this requests the same type as the declared
     * List property.
     */
    private val groupsAdapter: JsonAdapter<List<PagingGroupEntityResponse<ProductEntity>>>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                Types.newParameterizedType(PagingGroupEntityResponse::class.java,
                    ProductEntity::class.java)), emptySet(), "groups")

    private val paginationAdapter: JsonAdapter<PaginationEntity> =
            moshi.adapter(PaginationEntity::class.java, emptySet(), "pagination")

    /**
     * 42 is the exact output length: 21 for the prefix, 20 for FavoriteProductItems and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("FavoriteProductItems")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FavoriteProductItems {
        var groups: List<PagingGroupEntityResponse<ProductEntity>>? = null
        var pagination: PaginationEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once instead of being treated as
                // absent.
                0 -> groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                    "groups", reader)
                1 -> pagination = paginationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pagination", "pagination", reader)
                -1 -> {
                    // For unknown keys selectName returns -1; the name and then the value are
                    // consumed so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises a missing-property error
        // here; a repeated key keeps its last value.
        return FavoriteProductItems(
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination",
                reader)
        )
    }

    /**
     * Null values cannot be written; callers that need them must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteProductItems?) {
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
