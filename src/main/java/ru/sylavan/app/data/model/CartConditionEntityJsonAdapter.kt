/*
 * Reads and writes CartConditionEntity as a JSON object with the keys "heading", "description",
 * "informer" and "products". fromJson stores each known key in a nullable local, skips unknown
 * keys, and builds the entity after endObject. toJson writes all four keys in declaration order.
 * Every property is required, so a key holding JSON null fails inside the loop, and a missing key
 * fails when the entity is built.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

class CartConditionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CartConditionEntity>() {
    val options: JsonReader.Options = JsonReader.Options.of("heading", "description", "informer", "products")

    /**
     * One String delegate serves heading, description and informer, because they share the same
     * type and annotations; the "heading" label applies only to this lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "heading"
    )

    val productsAdapter: JsonAdapter<Collection<ProductEntity>> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, ProductEntity::class.java),
        emptySet(),
        "products"
    )

    override fun toString(): String {
        // The builder capacity of 41 is exactly the length of the label, so the buffer never has
        // to grow.
        return buildString(41) { append("GeneratedJsonAdapter(CartConditionEntity)") }
    }

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): CartConditionEntity {
        reader.beginObject()
        var heading: String? = null
        var description: String? = null
        var informer: String? = null
        var products: Collection<ProductEntity>? = null
        while (reader.hasNext()) {
            // Keys may come in any order, because selectName maps each one to its position in
            // options; a repeated key replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> heading = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heading", "heading", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> informer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("informer", "informer", reader)
                3 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"heading":"a","description":"b","products":[]} leaves informer null, so
        // missingProperty throws for "informer" even though the other three keys were read.
        return CartConditionEntity(
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            informer = informer ?: throw Util.missingProperty("informer", "informer", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value_: CartConditionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value_.heading)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("informer")
        stringAdapter.toJson(writer, value_.informer)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
