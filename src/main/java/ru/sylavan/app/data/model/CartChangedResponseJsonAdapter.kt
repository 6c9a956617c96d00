/*
 * Converts between CartChangedResponse and a JSON object with the keys "result" and
 * "conditions_diff". The constructor asks Moshi for one delegate adapter per property. fromJson
 * passes each known key's value to its delegate and builds the response only after the object is
 * closed. toJson writes both keys in a fixed order. A missing or null "result" stops decoding,
 * while "conditions_diff" may be absent or null.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.context.PurchaseMethodSolutionResponse

class CartChangedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartChangedResponse>() {
    /**
     * selectName returns the index in this list (0 for "result", 1 for "conditions_diff"), and the
     * when branches in fromJson depend on that order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("result", "conditions_diff")

    val resultAdapter: JsonAdapter<Collection<CartItemEntity>> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, CartItemEntity::class.java),
        emptySet(),
        "result"
    )

    val conditionsDiffAdapter: JsonAdapter<List<PurchaseMethodSolutionResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PurchaseMethodSolutionResponse::class.java),
        emptySet(),
        "conditionsDiff"
    )

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(CartChangedResponse)") }
    }

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): CartChangedResponse {
        reader.beginObject()
        var result: Collection<CartItemEntity>? = null
        var conditionsDiff: List<PurchaseMethodSolutionResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a missing key is caught only after the
                // loop; if the key repeats, the later value replaces the earlier one.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> conditionsDiff = conditionsDiffAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartChangedResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            conditionsDiff = conditionsDiff
        )
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value_: CartChangedResponse?) {
        // A null response is refused rather than written as JSON null, and the message points to
        // nullSafe() as the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("conditions_diff")
        conditionsDiffAdapter.toJson(writer, value_.conditionsDiff)
        writer.endObject()
    }
}
