/*
 * Converts SearchPreviewResponse to and from JSON with Moshi, handing each field to an element
 * adapter that it takes from the Moshi instance when the adapter is built. fromJson reads keys in
 * any order and matches them against the options table. It records in a bit mask which of the
 * three defaulted lists appeared. When all three were seen, it calls the primary constructor.
 * Otherwise it looks up, caches and calls the constructor that takes the mask, so Kotlin fills
 * each absent list with its default. toJson writes all five keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.domain.model.ProductPreview

class SearchPreviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPreviewResponse>() {
    @Volatile
    private var constructorRef: Constructor<SearchPreviewResponse>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson, from 0 for suggestions to 4 for products_count_text.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("suggestions", "brands", "tags", "products", "products_count_text")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "suggestions")

    private val nullableListOfBrandAdapter: JsonAdapter<List<Brand>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(), "brands")

    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java), emptySet(), "tags")

    private val nullableListOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductPreview::class.java), emptySet(), "products")

    /**
     * Non-null String adapter: the null it returns for a JSON null is turned into an
     * unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "totalProductsCount")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(SearchPreviewResponse)")
    }

    override fun fromJson(reader: JsonReader): SearchPreviewResponse {
        var suggestions: List<String>? = null
        var brands: List<Brand>? = null
        var tags: List<TagEntity>? = null
        var products: List<ProductPreview>? = null
        var totalProductsCount: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated known
            // key overwrites the value read before it.
            when (reader.selectName(options)) {
                0 -> {
                    suggestions = nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, because presence, not
                    // non-nullness, decides whether the default is used.
                    mask = mask and 1.inv()
                }
                1 -> {
                    brands = nullableListOfBrandAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                // products has no default, so it takes no mask bit, and an absent key leaves it
                // null.
                3 -> products = nullableListOfProductPreviewAdapter.fromJson(reader)
                // An explicit null fails here, while a key that never appears is caught after the
                // loop by missingProperty.
                4 -> totalProductsCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalProductsCount", "products_count_text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, which means all three defaulted lists were
        // present in the JSON.
        if (mask == -8) {
            return SearchPreviewResponse(
                suggestions,
                brands,
                tags,
                products,
                totalProductsCount
                    ?: throw Util.missingProperty("totalProductsCount", "products_count_text", reader)
            )
        }
        // Some defaulted parameters are missing, so the synthetic default-arguments constructor is used.
        val constructor: Constructor<SearchPreviewResponse> = this.constructorRef
            ?: SearchPreviewResponse::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask tell the constructor which parameters take their defaults. For example,
        // if only suggestions and tags are present, mask is -1 & ~1 & ~4 = -6, so bit 1 stays set
        // and brands gets its default null. The trailing null fills the marker parameter.
        return constructor.newInstance(
            suggestions,
            brands,
            tags,
            products,
            totalProductsCount
                ?: throw Util.missingProperty("totalProductsCount", "products_count_text", reader),
            mask,
            null
        )
    }

    /**
     * Every key is written in fixed order, and null lists are passed to the nullable adapters
     * instead of the keys being left out here.
     */
    override fun toJson(writer: JsonWriter, value_: SearchPreviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        nullableListOfStringAdapter.toJson(writer, value_.suggestions)
        writer.name("brands")
        nullableListOfBrandAdapter.toJson(writer, value_.brands)
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value_.tags)
        writer.name("products")
        nullableListOfProductPreviewAdapter.toJson(writer, value_.products)
        writer.name("products_count_text")
        stringAdapter.toJson(writer, value_.totalProductsCount)
        writer.endObject()
    }
}
