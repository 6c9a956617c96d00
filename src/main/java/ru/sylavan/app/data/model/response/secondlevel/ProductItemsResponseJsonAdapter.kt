/*
 * Parses and writes ProductItemsResponse, mapping the JSON key items through a
 * list-of-ProductEntity adapter and pagination through a PaginationEntity adapter, both built from
 * the given Moshi. Unlike PriceRepresentation, both keys are mandatory. An explicit null fails as
 * soon as it is read, and a missing key fails after the object is closed.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.sylavan.app.data.model.response.PaginationEntity

class ProductItemsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductItemsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination")

    /**
     * Types.newParameterizedType builds List<ProductEntity>, so each element is decoded as a
     * ProductEntity.
     */
    private val itemsAdapter = moshi.adapter<List<ProductEntity>>(
        Types.newParameterizedType(List::class.java, ProductEntity::class.java), emptySet(), "items")

    private val paginationAdapter = moshi.adapter<PaginationEntity>(PaginationEntity::class.java,
        emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): ProductItemsResponse {
        reader.beginObject()
        var items: List<ProductEntity>? = null
        var pagination: PaginationEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items or pagination throws at once through Util.unexpectedNull,
                // which names the key and the reader path.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                1 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject. So {"items": []} fails on the missing pagination only
        // after the whole object is consumed, and an empty array is accepted as items.
        return ProductItemsResponse(items = items ?: throw Util.missingProperty("items",
            "items", reader),
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination",
                reader))
    }

    /**
     * Writes items before pagination. A null value throws; nullSafe() is the way to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductItemsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the appended pieces: 20 + 1 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ProductItemsResponse")
        append(')')
    }
}
