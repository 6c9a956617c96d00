/*
 * Converts ContextAuthorizeResponse to and from JSON by hand. fromJson reads keys in any order
 * into nullable locals and hands each nested value to an adapter built once from the Moshi
 * instance. Only after endObject does it check that result was present. toJson always writes all
 * four keys, using basket_diff for brataVex.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.context.PurchaseMethodSolutionResponse

/**
 * Moshi adapter for [ContextAuthorizeResponse].
 */
class ContextAuthorizeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContextAuthorizeResponse>() {

    /**
     * Indices 0 to 3 here are what selectName returns, and they must line up with the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "result",
        "basket_solution",
        "purchase_method_solution",
        "basket_diff",
    )

    /**
     * Bound to the primitive boolean type because result is non-nullable, and fromJson turns a
     * null from this adapter into an error.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "result")
    private val basketSolutionAdapter = moshi.adapter<BasketSolution>(BasketSolution::class.java, emptySet(), "basketSolution")
    /**
     * The parameterized type makes each element decode with the PurchaseMethodSolutionResponse
     * adapter.
     */
    private val purchaseMethodSolutionListAdapter: JsonAdapter<List<PurchaseMethodSolutionResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PurchaseMethodSolutionResponse::class.java),
        emptySet(),
        "purchaseMethodSolution",
    )
    private val brataVexListAdapter: JsonAdapter<List<BrataVex>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BrataVex::class.java),
        emptySet(),
        "brataVex",
    )

    override fun fromJson(reader: JsonReader): ContextAuthorizeResponse {
        reader.beginObject()

        // Kept nullable so that an absent result can be told apart from false until the check
        // after endObject.
        var result: Boolean? = null
        var basketSolution: BasketSolution? = null
        var purchaseMethodSolution: List<PurchaseMethodSolutionResponse>? = null
        var brataVex: List<BrataVex>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, while a missing key
                // fails later with missingProperty.
                0 -> result = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)

                1 -> basketSolution = basketSolutionAdapter.fromJson(reader)
                2 -> purchaseMethodSolution = purchaseMethodSolutionListAdapter.fromJson(reader)
                3 -> brataVex = brataVexListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped as name-value pairs, so {"result":true,"extra":1}
                    // yields result true with the other three fields null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ContextAuthorizeResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            basketSolution = basketSolution,
            purchaseMethodSolution = purchaseMethodSolution,
            brataVex = brataVex,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContextAuthorizeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("basket_solution")
        basketSolutionAdapter.toJson(writer, value_.basketSolution)
        writer.name("purchase_method_solution")
        purchaseMethodSolutionListAdapter.toJson(writer, value_.purchaseMethodSolution)
        writer.name("basket_diff")
        brataVexListAdapter.toJson(writer, value_.brataVex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContextAuthorizeResponse)"
}
