/*
 * Converts PaymentRequest to and from a JSON object whose keys payment_system_id and link_id are
 * both required. fromJson collects each key into a nullable local and skips unknown keys. It
 * builds the object with the primary constructor once the object is closed. toJson writes both
 * keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "payment_system_id",
            "link_id",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentSystemId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link_id")

    override fun fromJson(reader: JsonReader): PaymentRequest {
        var paymentSystemId: Int? = null
        var linkId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentSystemId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentSystemId",
                        "payment_system_id",
                        reader,
                    )
                // Unlike the nullable link_id in ParametersPaymentRequestJsonAdapter, a JSON null
                // here throws unexpectedNull.
                1 -> linkId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "link_id",
                        "link_id",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject, so keys may appear in any order. When both keys
        // are missing, the error names paymentSystemId because it is checked first.
        return PaymentRequest(
            paymentSystemId = paymentSystemId ?: throw Util.missingProperty(
                "paymentSystemId",
                "payment_system_id",
                reader,
            ),
            link_id = linkId ?: throw Util.missingProperty("link_id", "link_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentRequest?) {
        if (value_ == null) {
            // Null values are refused here; callers that must write nullable values wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("payment_system_id")
            intAdapter.toJson(writer, value_.paymentSystemId)
            name("link_id")
            stringAdapter.toJson(writer, value_.link_id)
            endObject()
        }
    }

    /**
     * The capacity of 36 equals 21 prefix characters plus 14 for PaymentRequest plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(26 + 10) {
        append("GeneratedJsonAdapter(").append("PaymentRequest").append(')')
    }
}
