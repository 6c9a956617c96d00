/*
 * Parses and writes ProductGroups as JSON objects whose four keys are all required: products,
 * group_name, group_disclaimer and group_infotext. A collection adapter resolves product entities
 * through Moshi, and one string adapter serves all three text fields. fromJson scans keys in any
 * order into local slots. It rejects explicit nulls at once and absent keys after the object
 * closes, then builds the groups. toJson emits the keys in a fixed order.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class ProductGroupsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductGroups>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "group_name", "group_disclaimer", "group_infotext")

    /**
     * Parameterized as a Collection of ProductEntity, so each element is read by whatever adapter
     * Moshi supplies for ProductEntity.
     */
    private val productsAdapter: JsonAdapter<Collection<ProductEntity>> =
        moshi.adapter(
            Types.newParameterizedType(Collection::class.java, ProductEntity::class.java),
            emptySet(),
            "products",
        )

    /**
     * Reused for groupName, groupDisclaimer and groupInfoText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupName")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(ProductGroups)")
    }

    override fun fromJson(reader: JsonReader): ProductGroups {
        var products: Collection<ProductEntity>? = null
        var groupName: String? = null
        var groupDisclaimer: String? = null
        var groupInfoText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the options list; -1 marks any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An empty products array is accepted; only a null or absent value fails.
                    products = this.productsAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                1 -> {
                    groupName = this.stringAdapter.fromJson(reader)
                    if (groupName == null) {
                        throw Util.unexpectedNull("groupName", "group_name", reader)
                    }
                }
                2 -> {
                    groupDisclaimer = this.stringAdapter.fromJson(reader)
                    if (groupDisclaimer == null) {
                        throw Util.unexpectedNull("groupDisclaimer", "group_disclaimer", reader)
                    }
                }
                3 -> {
                    groupInfoText = this.stringAdapter.fromJson(reader)
                    if (groupInfoText == null) {
                        throw Util.unexpectedNull("groupInfoText", "group_infotext", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects and arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so when several keys are absent the error names products
        // before the string fields.
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }
        if (groupName == null) {
            throw Util.missingProperty("groupName", "group_name", reader)
        }
        if (groupDisclaimer == null) {
            throw Util.missingProperty("groupDisclaimer", "group_disclaimer", reader)
        }
        if (groupInfoText == null) {
            throw Util.missingProperty("groupInfoText", "group_infotext", reader)
        }
        return ProductGroups(
            products,
            groupName,
            groupDisclaimer,
            groupInfoText,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductGroups?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        // Products are written in the iteration order of the collection.
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("group_name")
        this.stringAdapter.toJson(writer, value_.groupName)
        writer.name("group_disclaimer")
        this.stringAdapter.toJson(writer, value_.groupDisclaimer)
        writer.name("group_infotext")
        this.stringAdapter.toJson(writer, value_.groupInfoText)
        writer.endObject()
    }
}
