/*
 * Reads and writes SearchPreview as a JSON object by hand, using one delegate adapter per
 * property, each built once from the Moshi instance in the constructor. fromJson walks the
 * object's keys, matches each one against _options by position and hands its value to the matching
 * delegate, then builds SearchPreview after the object ends. toJson writes the same six keys back
 * in a fixed order. Only products_count_text is required; the five lists may be absent or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

class SearchPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPreview>() {

    /**
     * Each key's position here is the index selectName returns, so the when branches in fromJson
     * must follow the same order; reordering this list would send values to the wrong fields.
     */
    private val _options: JsonReader.Options =
        JsonReader.Options.of(
            "suggestions",
            "brands",
            "tags",
            "categories",
            "products",
            "products_count_text"
        )
    private val suggestionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "suggestions"
        )
    private val brandsAdapter: JsonAdapter<List<Brand>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Brand::class.java
            ),
            emptySet(),
            "brands"
        )
    private val tagsAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TagEntity::class.java
            ),
            emptySet(),
            "tags"
        )
    private val categoriesAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Category::class.java
            ),
            emptySet(),
            "categories"
        )
    private val productsAdapter: JsonAdapter<List<ProductPreview>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductPreview::class.java
            ),
            emptySet(),
            "products"
        )
    /**
     * Delegate for the only required field; its JSON key is products_count_text, not the property
     * name.
     */
    private val totalProductsCountAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "totalProductsCount"
        )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchPreview")
        append(')')
    }

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): SearchPreview {
        // Every field starts null, so a list key missing from the input stays null in the result.
        var suggestions: List<String>? = null
        var brands: List<Brand>? = null
        var tags: List<TagEntity>? = null
        var categories: List<Category>? = null
        var products: List<ProductPreview>? = null
        var totalProductsCount: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(_options)) {
                0 -> suggestions = suggestionsAdapter.fromJson(reader)
                1 -> brands = brandsAdapter.fromJson(reader)
                2 -> tags = tagsAdapter.fromJson(reader)
                3 -> categories = categoriesAdapter.fromJson(reader)
                4 -> products = productsAdapter.fromJson(reader)
                // An explicit JSON null here fails at once with unexpectedNull, unlike the list
                // fields, which accept null.
                5 -> totalProductsCount = totalProductsCountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "totalProductsCount", "products_count_text", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the value leaves the reader on the next key, so
                    // extra fields in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A products_count_text key that never appeared in the object is reported here through
        // missingProperty.
        return SearchPreview(
            suggestions = suggestions,
            brands = brands,
            tags = tags,
            categories = categories,
            products = products,
            totalProductsCount = totalProductsCount ?: throw Util.missingProperty(
                "totalProductsCount", "products_count_text", reader
            )
        )
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value_: SearchPreview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as _options, each through its own delegate, so
        // nullable lists are passed to their adapters unchanged.
        writer.beginObject()
        writer.name("suggestions")
        suggestionsAdapter.toJson(writer, value_.suggestions)
        writer.name("brands")
        brandsAdapter.toJson(writer, value_.brands)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("products_count_text")
        totalProductsCountAdapter.toJson(writer, value_.totalProductsCount)
        writer.endObject()
    }
}
