/*
 * Reads and writes UpdateOrderRequest as a JSON object by hand, handing each of the six fields to
 * a nested adapter that is taken from the Moshi instance once, at construction. fromJson matches
 * each key against the options table, whose positions line up with the when branches, and keeps
 * the values in locals. It builds the request only after endObject. toJson writes all six names in
 * one fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateOrderRequestJsonAdapter(moshi: Moshi): JsonAdapter<UpdateOrderRequest>() {
    /**
     * fromJson depends on this key order, because selectName returns the index of the matched key,
     * so "payment" yields 3. Reordering this list without reordering the when branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("recipient", "timeslot", "replacement", "payment", "bonuses", "include_context_basket_diff")
    private val recipientAdapter: JsonAdapter<RecipientRequest?> =
        moshi.adapter(RecipientRequest::class.java, emptySet(), "recipient")
    private val timeSlotAdapter: JsonAdapter<TimeSlotRequest?> =
        moshi.adapter(TimeSlotRequest::class.java, emptySet(), "timeslot")
    private val replacementAdapter: JsonAdapter<ReplacementRequest?> =
        moshi.adapter(ReplacementRequest::class.java, emptySet(), "replacement")
    private val paymentAdapter: JsonAdapter<PaymentRequest?> =
        moshi.adapter(PaymentRequest::class.java, emptySet(), "payment")
    private val bonusesAdapter: JsonAdapter<BonusesRequest?> =
        moshi.adapter(BonusesRequest::class.java, emptySet(), "bonuses")
    /**
     * The boxed Boolean class lets the adapter hold a JSON null, which matches the nullable field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "includeContextBrataVex")
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(UpdateOrderRequest)")
        }

    override fun fromJson(reader: JsonReader): UpdateOrderRequest? {
        var recipient: RecipientRequest? = null
        var timeslot: TimeSlotRequest? = null
        var replacement: ReplacementRequest? = null
        var payment: PaymentRequest? = null
        var bonuses: BonusesRequest? = null
        // A key that is missing from the object leaves its local null. If a key repeats, the later
        // value overwrites the earlier one.
        var includeContextBrataVex: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 marks an unknown key, so both its name and its value are
                    // skipped and parsing goes on instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> recipient = recipientAdapter.fromJson(reader)
                1 -> timeslot = timeSlotAdapter.fromJson(reader)
                2 -> replacement = replacementAdapter.fromJson(reader)
                3 -> payment = paymentAdapter.fromJson(reader)
                4 -> bonuses = bonusesAdapter.fromJson(reader)
                5 -> includeContextBrataVex = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpdateOrderRequest(
            recipient,
            timeslot,
            replacement,
            payment,
            bonuses,
            includeContextBrataVex,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateOrderRequest?) {
        if (value_ == null) {
            // This adapter only writes a non-null request, so callers that need null support wrap
            // it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when their values are null, and each nested adapter
        // decides how a null is encoded.
        writer.beginObject()
        writer.name("recipient")
        recipientAdapter.toJson(writer, value_.recipient)
        writer.name("timeslot")
        timeSlotAdapter.toJson(writer, value_.timeslot)
        writer.name("replacement")
        replacementAdapter.toJson(writer, value_.replacement)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("bonuses")
        bonusesAdapter.toJson(writer, value_.bonuses)
        writer.name("include_context_basket_diff")
        booleanAdapter.toJson(writer, value_.includeContextBrataVex)
        writer.endObject()
    }
}
