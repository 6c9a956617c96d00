/*
 * Parses and writes ShoppingListSyncResponse JSON, mapping serverDtt, isFull and products onto the
 * three constructor parameters. fromJson gathers values into nullable locals while scanning keys
 * and skips unknown ones. It then requires all three to be present before building the object. An
 * explicit null fails as soon as it is read. toJson emits the same three keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.shoppinglistsync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ShoppingListSyncResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingListSyncResponse>() {

    /**
     * This index order is what selectName returns below: 0 is serverDtt, 1 is isFull and 2 is
     * products.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serverDtt", "isFull", "products")

    /**
     * Construction throws if the Moshi instance has no adapter for OffsetDateTime, since Moshi has
     * none built in.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "serverDateTime")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFull")

    /**
     * Each list element is parsed by whatever adapter Moshi supplies for
     * SyncedProductFromListResponse.
     */
    private val productsAdapter: JsonAdapter<List<SyncedProductFromListResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SyncedProductFromListResponse::class.java),
            emptySet(),
            "products"
        )

    override fun fromJson(reader: JsonReader): ShoppingListSyncResponse {
        var serverDateTime: OffsetDateTime? = null
        var isFull: Boolean? = null
        var products: List<SyncedProductFromListResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serverDateTime = offsetDateTimeAdapter.fromJson(reader)
                    // A serverDtt that is present but null fails at once with unexpectedNull. This
                    // is separate from the missing-key error below.
                    if (serverDateTime == null) {
                        throw Util.unexpectedNull("serverDateTime", "serverDtt", reader)
                    }
                }
                1 -> {
                    isFull = booleanAdapter.fromJson(reader)
                    if (isFull == null) {
                        throw Util.unexpectedNull("isFull", "isFull", reader)
                    }
                }
                2 -> {
                    products = productsAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                -1 -> {
                    // Unrecognized keys are consumed with their values so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached for keys that were never seen. For example, a body with only isFull and products
        // fails here, naming serverDateTime and serverDtt.
        if (serverDateTime == null) {
            throw Util.missingProperty("serverDateTime", "serverDtt", reader)
        }
        if (isFull == null) {
            throw Util.missingProperty("isFull", "isFull", reader)
        }
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }
        // No property has a default, so no mask or reflective constructor is needed.
        return ShoppingListSyncResponse(
            serverDateTime = serverDateTime,
            isFull = isFull,
            products = products
        )
    }

    /**
     * A null top-level value is rejected. Wrapping the adapter with nullSafe() allows it.
     */
    override fun toJson(writer: JsonWriter, value_: ShoppingListSyncResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serverDtt")
        offsetDateTimeAdapter.toJson(writer, value_.serverDateTime)
        writer.name("isFull")
        booleanAdapter.toJson(writer, value_.isFull)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingListSyncResponse)"
}
