/*
 * Moshi adapter for PaymentMethodsResponse. It follows the same pattern as the single-method
 * adapter: a key table, a dispatch loop into locals, then construction. All five fields are
 * optional, so a missing key yields null instead of an error. The method list is delegated to a
 * Moshi adapter for a parameterized List type.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is notification and 4 is the
     * button title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification",
        "available_methods", "sber_payment_system_id", "sberpay_payment_system_id", "sberpay_button_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "notification")

    /**
     * Moshi builds this adapter from the runtime type List<PaymentMethodResponse>. Parsing each
     * element is left to whatever adapter Moshi resolves for PaymentMethodResponse.
     */
    private val listAdapter: JsonAdapter<List<PaymentMethodResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodResponse::class.java),
            emptySet(), "availableMethods")

    /**
     * The boxed Int adapter is shared by both nullable id fields, so a JSON null is kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "sberId")

    /**
     * Capacity 44 is 21 characters for "GeneratedJsonAdapter(", 22 for "PaymentMethodsResponse",
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PaymentMethodsResponse").append(')')
    }

    /**
     * No field is required, so the result is built from whatever keys were present. An empty
     * object gives all nulls.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
        var notification: String? = null
        var availableMethods: List<PaymentMethodResponse>? = null
        var sberId: Int? = null
        var sberPayId: Int? = null
        var sberPayBtnTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notification = stringAdapter.fromJson(reader)
                1 -> availableMethods = listAdapter.fromJson(reader)
                2 -> sberId = nullableIntAdapter.fromJson(reader)
                3 -> sberPayId = nullableIntAdapter.fromJson(reader)
                4 -> sberPayBtnTitle = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMethodsResponse(
            notification = notification,
            availableMethods = availableMethods,
            sberId = sberId,
            sberPayId = sberPayId,
            sberPayBtnTitle = sberPayBtnTitle
        )
    }

    /**
     * As with the single-method adapter, writing a null value throws unless the adapter is wrapped
     * in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are emitted in a fixed order, each value going through its typed adapter.
        writer.beginObject()
        writer.name("notification")
        stringAdapter.toJson(writer, value_.notification)
        writer.name("available_methods")
        listAdapter.toJson(writer, value_.availableMethods)
        writer.name("sber_payment_system_id")
        nullableIntAdapter.toJson(writer, value_.sberId)
        writer.name("sberpay_payment_system_id")
        nullableIntAdapter.toJson(writer, value_.sberPayId)
        writer.name("sberpay_button_name")
        stringAdapter.toJson(writer, value_.sberPayBtnTitle)
        writer.endObject()
    }
}
