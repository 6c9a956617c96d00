/*
 * Converts BannerOffersRequest to and from a JSON object with two required string keys, userId and
 * storeId. fromJson matches keys by position in options, ignores unknown keys, and fails on an
 * explicit null or on a missing key. toJson writes both keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BannerOffersRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerOffersRequest>() {

    /**
     * The position of each key here is the index that the when branches in fromJson test for.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "storeId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Capacity 41 is 21 prefix characters plus 19 for the class name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("BannerOffersRequest")
        append(')')
    }

    /**
     * If a key repeats, the last value wins; both fields must end up non-null or construction
     * fails.
     */
    override fun fromJson(reader: JsonReader): BannerOffersRequest {
        var userId: String? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw unexpectedNull("userId", "userId", reader)
                    }
                }

                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw unexpectedNull("storeId", "storeId", reader)
                    }
                }

                -1 -> {
                    // Unknown key: the name and its value are both consumed so the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty fires for any key that never appeared; for example {"userId":"u1"} fails
        // on storeId.
        return BannerOffersRequest(
            userId = userId ?: throw missingProperty("userId", "userId", reader),
            storeId = storeId ?: throw missingProperty("storeId", "storeId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerOffersRequest?) {
        if (value_ == null) {
            // Null input is rejected; nullSafe() is the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
