/*
 * Reads and writes cart item entries as JSON objects through Moshi, mapping the keys product_id,
 * quantity, quantity_max and is_reload_needed onto the four constructor arguments of
 * CartItemEntity. Each field has its own delegate adapter, taken from the Moshi instance when the
 * adapter is built. fromJson collects values into local nullable slots and checks the two required
 * ones only after the object ends. toJson writes the four keys in a fixed order.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemEntity>() {
    /**
     * Key order here fixes the indexes matched in fromJson: 0 is product_id and 3 is
     * is_reload_needed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "quantity", "quantity_max", "is_reload_needed")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val quantityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "quantity")

    /**
     * Boxed type, so a JSON null or an absent key yields null instead of failing.
     */
    private val quantityMaxAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "quantityMax")

    private val isReloadNeededAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReloadNeeded")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(CartItemEntity)")
    }

    override fun fromJson(reader: JsonReader): CartItemEntity {
        var id: String? = null
        var quantity: Double? = null
        var quantityMax: Double? = null
        var isReloadNeeded: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key or -1; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    // An explicit JSON null for a required field is rejected here, separately from
                    // the missing-key check after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "product_id", reader)
                    }
                }
                1 -> {
                    quantity = this.quantityAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                2 -> {
                    quantityMax = this.quantityMaxAdapter.fromJson(reader)
                }
                3 -> {
                    isReloadNeeded = this.isReloadNeededAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and quantity are required; for example {"product_id":"a","quantity":2} builds an
        // item with quantityMax and isReloadNeeded both null.
        if (id == null) {
            throw Util.missingProperty("id", "product_id", reader)
        }
        if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        }
        return CartItemEntity(
            id,
            quantity,
            quantityMax,
            isReloadNeeded,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, null values included; whether the nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.name("product_id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        this.quantityAdapter.toJson(writer, value_.quantity)
        writer.name("quantity_max")
        this.quantityMaxAdapter.toJson(writer, value_.quantityMax)
        writer.name("is_reload_needed")
        this.isReloadNeededAdapter.toJson(writer, value_.isReloadNeeded)
        writer.endObject()
    }
}
