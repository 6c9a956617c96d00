/*
 * Reads and writes AlreadyBoughtEntity as a JSON object with the keys tags, category and products.
 * Each value goes to a Moshi adapter that the constructor fetches once. Reading walks the object
 * key by key and stores each decoded value in a local. The entity is built only after the closing
 * brace, so key order does not matter and a repeated key keeps its last value. Only tags is
 * required; category and products stay null when absent. Writing emits the three keys in a fixed
 * order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

class AlreadyBoughtEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlreadyBoughtEntity>() {
    /**
     * Indexes 0, 1 and 2 of these names are the branches of the when in fromJson, so reordering
     * the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "category", "products")

    private val tagsAdapter: JsonAdapter<Collection<TagEntity>> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            TagEntity::class.java,
        ),
        emptySet(),
        "tags",
    )

    private val categoryAdapter: JsonAdapter<CategoryDetailEntity?> =
        moshi.adapter(
            CategoryDetailEntity::class.java,
            emptySet(),
            "category",
        )

    private val productsAdapter: JsonAdapter<AlreadyBoughtItems?> =
        moshi.adapter(
            AlreadyBoughtItems::class.java,
            emptySet(),
            "products",
        )

    /**
     * Capacity 41 is the exact output length: 21 characters of prefix, 19 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("AlreadyBoughtEntity").append(')') }

    override fun fromJson(reader: JsonReader): AlreadyBoughtEntity {
        var localTags: Collection<TagEntity>? = null
        var localCategory: CategoryDetailEntity? = null
        var localProducts: AlreadyBoughtItems? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localTags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                }

                1 -> {
                    localCategory = categoryAdapter.fromJson(reader)
                }

                2 -> {
                    localProducts = productsAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 without consuming the unknown key. The reader must
                    // skip the name and then its whole value to stay aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlreadyBoughtEntity(
            tags = localTags ?: throw Util.missingProperty("tags", "tags", reader),
            category = localCategory,
            products = localProducts,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlreadyBoughtEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
