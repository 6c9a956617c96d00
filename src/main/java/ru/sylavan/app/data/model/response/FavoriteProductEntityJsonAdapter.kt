/*
 * Converts FavoriteProductEntity to and from a JSON object for Moshi. The constructor obtains one
 * adapter per property. fromJson reads keys in any order into local variables, then checks that
 * the two required ones were set before building the entity. toJson writes all four keys in
 * declaration order. The JSON key products_count_text fills the property productsCount.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

public class FavoriteProductEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteProductEntity>() {
    /**
     * Each key's position here is the number selectName returns, matching the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "products", "category",
        "products_count_text")

    /**
     * A parameterized Collection type lets Moshi use its standard collection adapter, which builds
     * a list from the tags array.
     */
    private val collectionOfTagEntityAdapter: JsonAdapter<Collection<TagEntity>> =
        moshi.adapter<Collection<TagEntity>>(Types.newParameterizedType(Collection::class.java, TagEntity::class.java), emptySet(), "tags")

    private val nullableFavoriteProductItemsAdapter: JsonAdapter<FavoriteProductItems?> =
        moshi.adapter<FavoriteProductItems>(FavoriteProductItems::class.java, emptySet(), "products")

    private val nullableCategoryDetailEntityAdapter: JsonAdapter<CategoryDetailEntity?> =
        moshi.adapter<CategoryDetailEntity>(CategoryDetailEntity::class.java, emptySet(), "category")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "productsCount")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteProductEntity)"

    override fun fromJson(reader: JsonReader): FavoriteProductEntity {
        var tags: Collection<TagEntity>? = null
        var products: FavoriteProductItems? = null
        var category: CategoryDetailEntity? = null
        var productsCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "tags": null is rejected here, while a missing tags key is reported
                // only after the whole object is read.
                0 -> tags = collectionOfTagEntityAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tags", "tags", reader)
                1 -> products = nullableFavoriteProductItemsAdapter.fromJson(reader)
                2 -> category = nullableCategoryDetailEntityAdapter.fromJson(reader)
                // The error names both the property and its JSON key, since the two differ for
                // this field.
                3 -> productsCount = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productsCount", "products_count_text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"tags":[],"products_count_text":"3"} gives an entity with null products and
        // category; leaving out products_count_text throws a missing-property error instead.
        return FavoriteProductEntity(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            products = products,
            category = category,
            productsCount = productsCount ?: throw
                    Util.missingProperty("productsCount", "products_count_text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteProductEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        collectionOfTagEntityAdapter.toJson(writer, value_.tags)
        writer.name("products")
        nullableFavoriteProductItemsAdapter.toJson(writer, value_.products)
        writer.name("category")
        nullableCategoryDetailEntityAdapter.toJson(writer, value_.category)
        writer.name("products_count_text")
        stringAdapter.toJson(writer, value_.productsCount)
        writer.endObject()
    }
}
