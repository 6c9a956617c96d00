/*
 * Hand-written Moshi adapter that reads and writes PaymentMethodResponse. The options table maps
 * each JSON key to an index. fromJson dispatches on that index into per-field locals, then builds
 * the data class once the object closes. toJson writes all eight keys in a fixed order. Three
 * sub-adapters come from the injected Moshi and are shared by every field of the same type.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodResponse>() {
    /**
     * The order of these keys fixes the indices returned by selectName in fromJson. Reordering
     * them without reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_system", "name",
        "applied", "disable", "link_id", "card_number_end", "payment_provider", "payment_system_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "paymentSystem")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, so applied and disable can hold
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "applied")

    /**
     * The primitive Int type is requested here. A null result is rejected explicitly in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "paymentSystemId")

    /**
     * Capacity 43 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * the class name, and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentMethodResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodResponse {
        var paymentSystem: String? = null
        var name: String? = null
        var applied: Boolean? = null
        var disable: Boolean? = null
        var linkId: String? = null
        var cardNumberEnd: String? = null
        var paymentProvider: String? = null
        // Held as Int? so that a key that never appears can be told apart from a real value and
        // reported as missing.
        var paymentSystemId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A key that
            // repeats simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> paymentSystem = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> applied = booleanAdapter.fromJson(reader)
                3 -> disable = booleanAdapter.fromJson(reader)
                4 -> linkId = stringAdapter.fromJson(reader)
                5 -> cardNumberEnd = stringAdapter.fromJson(reader)
                6 -> paymentProvider = stringAdapter.fromJson(reader)
                7 -> {
                    paymentSystemId = intAdapter.fromJson(reader)
                    if (paymentSystemId == null) throw Util.unexpectedNull("paymentSystemId",
                        "payment_system_id", reader)
                }
                -1 -> {
                    // Unknown keys are consumed along with their values so the loop can move on to
                    // the next key without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMethodResponse(
            paymentSystem = paymentSystem,
            name = name,
            applied = applied,
            disable = disable,
            linkId = linkId,
            cardNumberEnd = cardNumberEnd,
            paymentProvider = paymentProvider,
            paymentSystemId = paymentSystemId ?: throw Util.missingProperty("paymentSystemId",
                "payment_system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodResponse?) {
        // The adapter itself is not null-safe. A null value must be handled by a nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_system")
        stringAdapter.toJson(writer, value_.paymentSystem)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("applied")
        booleanAdapter.toJson(writer, value_.applied)
        writer.name("disable")
        booleanAdapter.toJson(writer, value_.disable)
        writer.name("link_id")
        stringAdapter.toJson(writer, value_.linkId)
        writer.name("card_number_end")
        stringAdapter.toJson(writer, value_.cardNumberEnd)
        writer.name("payment_provider")
        stringAdapter.toJson(writer, value_.paymentProvider)
        writer.name("payment_system_id")
        intAdapter.toJson(writer, value_.paymentSystemId)
        writer.endObject()
    }
}
