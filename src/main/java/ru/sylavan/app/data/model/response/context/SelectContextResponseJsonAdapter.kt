/*
 * Converts SelectContextResponse to and from JSON with Moshi. The constructor asks Moshi for one
 * delegate adapter per property type. fromJson walks the object once, matches each key against a
 * prebuilt options table and hands the value to the matching delegate before building the
 * response. toJson writes the same four keys in a fixed order through the same delegates, so the
 * JSON names on both sides must stay in step.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.BrataVex

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName")
class SelectContextResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectContextResponse>() {
    /**
     * The index order here is what the when branches in fromJson rely on: "result" is 0 and
     * "basket_diff" is 3, so reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "delivery_price",
        "purchase_method_solution",
        "basket_diff")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "result")

    /**
     * Uses the boxed Long type so the delegate can return null, which leaves deliveryPrice null
     * for a JSON null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "deliveryPrice")

    private val purchaseMethodSolutionListAdapter:
            JsonAdapter<List<PurchaseMethodSolutionResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PurchaseMethodSolutionResponse::class.java), emptySet(),
            "purchaseMethodSolutionResponse")

    private val brataVexListAdapter: JsonAdapter<List<BrataVex>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrataVex::class.java),
            emptySet(), "brataVex")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SelectContextResponse").append(')') 
    }

    /**
     * Keys may come in any order, a repeated key overwrites the earlier value, and an unknown key
     * is skipped. Only result is required; the three other properties stay null when absent.
     */
    override fun fromJson(reader: JsonReader): SelectContextResponse {
        var result: Boolean? = null
        var deliveryPrice: Long? = null
        var purchaseMethodSolution: List<PurchaseMethodSolutionResponse>? = null
        var brataVex: List<BrataVex>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for result fails here at once, while a missing result key fails only
                // after the object is closed.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> deliveryPrice = longAdapter.fromJson(reader)
                2 -> purchaseMethodSolution = purchaseMethodSolutionListAdapter.fromJson(reader)
                3 -> brataVex = brataVexListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectContextResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            deliveryPrice = deliveryPrice,
            purchaseMethodSolutionResponse = purchaseMethodSolution,
            brataVex = brataVex
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectContextResponse?) {
        // Rejects a null value; an adapter wrapped with nullSafe() writes JSON null itself and
        // never reaches this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("delivery_price")
        longAdapter.toJson(writer, value_.deliveryPrice)
        writer.name("purchase_method_solution")
        purchaseMethodSolutionListAdapter.toJson(writer, value_.purchaseMethodSolutionResponse)
        writer.name("basket_diff")
        brataVexListAdapter.toJson(writer, value_.brataVex)
        writer.endObject()
    }
}
