/*
 * Reads and writes IndividualProductRequest as a JSON object of five string keys. fromJson matches
 * each key against the options table, stores its value in a local and builds the request once the
 * object ends, while toJson emits every key in declaration order. productId, storeId, userId and
 * actionId use a non-null String adapter and must be present and non-null. promoId uses a nullable
 * adapter and may be missing or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IndividualProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IndividualProductRequest>() {
    /**
     * The index order here, productId 0 through promoId 4, must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "storeId", "userId", "actionId", "promoId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "productId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "promoId")

    override fun toString(): String {
        // Capacity 46 equals the length of GeneratedJsonAdapter(IndividualProductRequest): 20 + 1
        // + 24 + 1.
        return buildString(46) {
            append("GeneratedJsonAdapter");
            append('(');
            append("IndividualProductRequest");
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): IndividualProductRequest {
        var productId: String? = null
        var storeId: String? = null
        var userId: String? = null
        var actionId: String? = null
        var promoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw unexpectedNull("productId", "productId",
                        reader)
                    }
                }
                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw unexpectedNull("storeId", "storeId",
                        reader)
                    }
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw unexpectedNull("userId", "userId",
                        reader)
                    }
                }
                3 -> {
                    actionId = stringAdapter.fromJson(reader)
                    if (actionId == null) {
                        throw unexpectedNull("actionId", "actionId",
                        reader)
                    }
                }
                4 -> {
                    // An explicit null and an absent key both leave promoId null, so either way
                    // the request is built with promoId = null.
                    promoId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required value still null here was never seen, so missingProperty is thrown for the
        // first absent one in the order productId, storeId, userId, actionId.
        return IndividualProductRequest(
        productId = productId ?: throw missingProperty("productId", "productId", reader),
        storeId = storeId ?: throw missingProperty("storeId", "storeId", reader),
        userId = userId ?: throw missingProperty("userId", "userId", reader),
        actionId = actionId ?: throw missingProperty("actionId", "actionId", reader),
        promoId = promoId
        )
    }

    override fun toJson(writer: JsonWriter, value_: IndividualProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("actionId")
        stringAdapter.toJson(writer, value_.actionId)
        // promoId is named even when null; whether the name reaches the output then depends on the
        // writer's serializeNulls setting.
        writer.name("promoId")
        nullableStringAdapter.toJson(writer, value_.promoId)
        writer.endObject()
    }
}
