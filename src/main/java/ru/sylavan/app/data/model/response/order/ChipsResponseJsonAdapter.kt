/*
 * Reads and writes ChipsResponse as a JSON object with the keys quantity, informer and
 * transaction_type. One String adapter is shared by the first two keys, and a boxed Int adapter
 * handles the third. fromJson collects values into locals in any key order and builds the object
 * only after the JSON object is fully read, and toJson writes all three keys back.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChipsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChipsResponse>() {
    /**
     * selectName returns a key's position in this list, so reordering it means changing the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("quantity", "informer", "transaction_type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "quantity")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "transactionType")

    /**
     * A capacity of 35 is exactly the length of GeneratedJsonAdapter(ChipsResponse): 21 + 13 + 1.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("ChipsResponse").append(')') }

    override fun fromJson(
        reader: JsonReader,
    ): ChipsResponse {
        var quantity: String? = null
        var informer: String? = null
        var transactionType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value; an explicit null for quantity or informer
            // fails at once, while transaction_type accepts null.
            when (reader.selectName(options)) {
                0 ->
                    quantity =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "quantity",
                                "quantity",
                                reader,
                            )
                1 ->
                    informer =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "informer",
                                "informer",
                                reader,
                            )
                2 -> transactionType = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only after endObject: a missing quantity or informer throws
        // missingProperty, while a missing transaction_type stays null.
        return ChipsResponse(
            quantity ?: throw missingProperty("quantity", "quantity", reader),
            informer ?: throw missingProperty("informer", "informer", reader),
            transactionType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChipsResponse?,
    ) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("informer")
        stringAdapter.toJson(writer, value_.informer)
        writer.name("transaction_type")
        intAdapter.toJson(writer, value_.transactionType)
        writer.endObject()
    }
}
