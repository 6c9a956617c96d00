/*
 * Converts AddPaymentCardRequest to and from a JSON object with four keys. fromJson reads the keys
 * in a loop and puts each value into a nullable local. It builds the object only after the object
 * closes, and only if all four values are present. toJson writes the keys back in a fixed order.
 * One String adapter serves all three text fields, and a primitive Boolean adapter serves the
 * flag.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see ru.sylavan.app.data.model.request.AddPaymentCardRequest
 */
class AddPaymentCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddPaymentCardRequest>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for
     * save_card_data through 3 for return_fail_link, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("save_card_data",
        "payment_system_id", "return_success_link", "return_fail_link")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isSave")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentId")

    /**
     * The capacity of 43 equals the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AddPaymentCardRequest)") }

    override fun fromJson(reader: JsonReader): AddPaymentCardRequest {
        var isSave: Boolean? = null
        var paymentId: String? = null
        var successLink: String? = null
        var failLink: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while the object is still being read,
                    // instead of being stored.
                    isSave = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSave",
                        "save_card_data", reader)
                }
                1 -> {
                    paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
                        "payment_system_id", reader)
                }
                2 -> {
                    successLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successLink",
                        "return_success_link", reader)
                }
                3 -> {
                    failLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failLink",
                        "return_fail_link", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and throws a missing-property error.
        // For example, an object with only save_card_data fails on payment_system_id.
        return AddPaymentCardRequest(isSave ?: throw Util.missingProperty("isSave", "save_card_data",
            reader), paymentId ?: throw Util.missingProperty("paymentId", "payment_system_id",
            reader), successLink ?: throw Util.missingProperty("successLink", "return_success_link",
            reader), failLink ?: throw Util.missingProperty("failLink", "return_fail_link", reader))
    }

    /**
     * A null value throws; callers that want null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AddPaymentCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("save_card_data")
        booleanAdapter.toJson(writer, value.isSave)
        writer.name("payment_system_id")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("return_success_link")
        stringAdapter.toJson(writer, value.successLink)
        writer.name("return_fail_link")
        stringAdapter.toJson(writer, value.failLink)
        writer.endObject()
    }
}
