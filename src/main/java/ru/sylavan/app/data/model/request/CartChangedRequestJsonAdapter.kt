/*
 * Converts CartChangedRequest to and from JSON. products is required; the two Boolean flags may be
 * null or absent. fromJson clears one mask bit for each flag key it meets, then calls the primary
 * constructor if both flags were present. Otherwise it calls a cached reflective constructor that
 * fills the missing flags with their declared defaults. toJson writes all three keys, using the
 * same Boolean adapter for both flags.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartChangedRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartChangedRequest>() {
    /**
     * The key order gives selectName its indexes: 0 is products, 1 is products_solution and 2 is
     * is_adding_order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("products", "products_solution", "is_adding_order")
    private val productsAdapter: JsonAdapter<Collection<CartChangedItemRequest>> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            CartChangedItemRequest::class.java
        ), emptySet(), "products"
    )
    /**
     * One boxed-Boolean adapter serves both flags, so it can read and write JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "productSolution"
    )
    /**
     * Cached after the first lookup; a race between threads only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<CartChangedRequest>? = null

    /**
     * 40 is the length of the 20-character prefix plus the 20-character "(CartChangedRequest)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter")
        append("(CartChangedRequest)")
    }

    override fun fromJson(reader: JsonReader): CartChangedRequest {
        var products: Collection<CartChangedItemRequest>? = null
        var productSolution: Boolean? = null
        var isAddingOrder: Boolean? = null
        // Bit 1 (value 2) tracks products_solution and bit 2 (value 4) tracks is_adding_order; a
        // bit is cleared once its key has been read.
        var constructorMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    products = this.productsAdapter.fromJson(reader)
                    if (products == null) {
                        // A null products value fails at once, while an absent products key fails
                        // only after the object is closed.
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }

                1 -> {
                    productSolution = this.booleanAdapter.fromJson(reader)
                    // A JSON null is accepted and still clears the bit, so an explicit null counts
                    // as a supplied value.
                    constructorMask = constructorMask and 2.inv()
                }

                2 -> {
                    isAddingOrder = this.booleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used directly.
        if (constructorMask == 0xfffffff9.toInt()) {
            // With both flags present, -1 with bits 1 and 2 cleared is 0xfffffff9, which is the
            // value checked above.
            return CartChangedRequest(
                products
                    ?: throw Util.missingProperty("products", "products", reader),
                productSolution,
                isAddingOrder
            )
        }
        var localConstructor: Constructor<CartChangedRequest>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = CartChangedRequest::class.java.getDeclaredConstructor(
                Collection::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        }
        // For example, if only products_solution is given, the mask is 0xfffffffd; bit 2 is still
        // set, so isAddingOrder takes its default.
        return localConstructor.newInstance(
            products ?: throw Util.missingProperty("products", "products", reader),
            productSolution,
            isAddingOrder,
            constructorMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartChangedRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("products_solution")
        // Whether a null flag actually appears in the output depends on the writer's
        // serializeNulls setting.
        this.booleanAdapter.toJson(writer, value_.productSolution)
        writer.name("is_adding_order")
        this.booleanAdapter.toJson(writer, value_.isAddingOrder)
        writer.endObject()
    }
}
