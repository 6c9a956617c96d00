/*
 * Converts `ParametersResponse` to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the given `Moshi` for one delegate adapter per property type. These delegates,
 * and the table of JSON key names, are the only state, and they are fixed after construction, so
 * one instance can serve many calls. `fromJson` matches each incoming key against that table by
 * index, hands the value to the matching delegate, and builds the object once the closing brace is
 * read. `toJson` walks the same keys in the same order and writes every property.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.SavedStoreResponse

class ParametersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParametersResponse>() {

    /**
     * A key's position in this list is the index that `selectName` returns, so the `when` branches
     * in `fromJson` depend on this exact order (e.g. "total_price" is 2, so it lands in
     * `totalCost`). A new key must be appended here and given a matching branch; reordering the
     * list would route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "number",
        "purchase_method",
        "total_price",
        "summary",
        "chips",
        "store_saved",
        "pvz_saved",
        "address",
        "recipient",
        "timeslot",
        "replacement",
        "payment",
        "receipt_informer",
        "promo_codes",
        "replacements",
        "timeslots",
        "change_restricted",
        "payments",
        "recipients",
        "non_replaceability",
        "timeslots_restrictions"
    )

    /**
     * Used for both "number" (index 0) and "receipt_informer" (index 12), since both are plain
     * strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "number")
    /**
     * `javaObjectType` asks for the boxed `Integer`, so a JSON null can be held as a Kotlin null
     * instead of requiring a primitive `int`.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "purchaseMethod")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalCost")
    private val summaryAdapter: JsonAdapter<OrderSummaryResponse?> = moshi.adapter(OrderSummaryResponse::class.java, emptySet(), "summary")
    /**
     * The type is built as `Collection<ChipsResponse>`, matching the declared property type rather
     * than `List`, so Moshi resolves the adapter for that exact generic type.
     */
    private val chipsAdapter: JsonAdapter<Collection<ChipsResponse>?> = moshi.adapter(Types.newParameterizedType(Collection::class.java, ChipsResponse::class.java), emptySet(), "chips")
    /**
     * Used for both "store_saved" and "pvz_saved", because the two keys carry the same
     * `SavedStoreResponse` shape.
     */
    private val savedStoreAdapter: JsonAdapter<SavedStoreResponse?> = moshi.adapter(SavedStoreResponse::class.java, emptySet(), "storeSaved")
    private val addressAdapter: JsonAdapter<ParameterAddressResponse?> = moshi.adapter(ParameterAddressResponse::class.java, emptySet(), "address")
    private val recipientAdapter: JsonAdapter<RecipientResponse?> = moshi.adapter(RecipientResponse::class.java, emptySet(), "recipient")
    private val timeslotAdapter: JsonAdapter<SelectedTimeSlotResponse?> = moshi.adapter(SelectedTimeSlotResponse::class.java, emptySet(), "timeslot")
    private val replacementAdapter: JsonAdapter<ReplacementResponse?> = moshi.adapter(ReplacementResponse::class.java, emptySet(), "replacement")
    private val paymentAdapter: JsonAdapter<PaymentMethodResponse?> = moshi.adapter(PaymentMethodResponse::class.java, emptySet(), "payment")
    private val promosAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "promos")
    private val replacementsAdapter: JsonAdapter<List<ReplacementResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReplacementResponse::class.java), emptySet(), "replacements")
    private val timeslotsAdapter: JsonAdapter<List<DateTimeSlotResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DateTimeSlotResponse::class.java), emptySet(), "timeslots")
    /**
     * Boxed `Boolean` for the same reason as the `Int` adapter: absence and null must stay
     * distinguishable from `false`.
     */
    private val changeRestrictedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "changeRestricted")
    private val paymentsAdapter: JsonAdapter<PaymentMethodsResponse?> = moshi.adapter(PaymentMethodsResponse::class.java, emptySet(), "payments")
    private val recipientsAdapter: JsonAdapter<List<RecipientResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecipientResponse::class.java), emptySet(), "recipients")
    private val nonReplaceableDataAdapter: JsonAdapter<NonReplaceableData?> = moshi.adapter(NonReplaceableData::class.java, emptySet(), "nonReplaceableData")
    private val timeslotsRestrictionsAdapter: JsonAdapter<List<TimeslotRestriction>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeslotRestriction::class.java), emptySet(), "timeslotsRestrictions")

    /**
     * Returns a fixed label so that adapter instances are identifiable in logs and error output;
     * 40 is only the initial buffer capacity.
     */
    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(ParametersResponse)") }
    }

    /**
     * The reader must be positioned at the start of a JSON object, or `beginObject` throws. Keys
     * may come in any order. A missing key leaves its property null, and for a repeated key the
     * last value wins. There is no required-field check, so an input of `{}` yields a response
     * with all 21 properties null.
     */
    override fun fromJson(reader: JsonReader): ParametersResponse {
        reader.beginObject()

        var number: String? = null
        var purchaseMethod: Int? = null
        var totalCost: Double? = null
        var summary: OrderSummaryResponse? = null
        var chips: Collection<ChipsResponse>? = null
        var storeSaved: SavedStoreResponse? = null
        var pvzSaved: SavedStoreResponse? = null
        var address: ParameterAddressResponse? = null
        var recipient: RecipientResponse? = null
        var timeslot: SelectedTimeSlotResponse? = null
        var replacement: ReplacementResponse? = null
        var payment: PaymentMethodResponse? = null
        var receiptInformer: String? = null
        var promos: List<String>? = null
        var replacements: List<ReplacementResponse>? = null
        var timeslots: List<DateTimeSlotResponse>? = null
        var changeRestricted: Boolean? = null
        var payments: PaymentMethodsResponse? = null
        var recipients: List<RecipientResponse>? = null
        var nonReplaceableData: NonReplaceableData? = null
        var timeslotsRestrictions: List<TimeslotRestriction>? = null

        // The loop runs until the reader reaches the end of the current object, consuming one
        // key/value pair per pass.
        while (reader.hasNext()) {
            // `selectName` consumes a matching name and returns its index in `options`; for an
            // unknown name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> number = stringAdapter.fromJson(reader)
                1 -> purchaseMethod = intAdapter.fromJson(reader)
                2 -> totalCost = doubleAdapter.fromJson(reader)
                3 -> summary = summaryAdapter.fromJson(reader)
                4 -> chips = chipsAdapter.fromJson(reader)
                5 -> storeSaved = savedStoreAdapter.fromJson(reader)
                // Reuses the store adapter: the "pvz_saved" value has the same shape as
                // "store_saved".
                6 -> pvzSaved = savedStoreAdapter.fromJson(reader)
                7 -> address = addressAdapter.fromJson(reader)
                8 -> recipient = recipientAdapter.fromJson(reader)
                9 -> timeslot = timeslotAdapter.fromJson(reader)
                10 -> replacement = replacementAdapter.fromJson(reader)
                11 -> payment = paymentAdapter.fromJson(reader)
                12 -> receiptInformer = stringAdapter.fromJson(reader)
                13 -> promos = promosAdapter.fromJson(reader)
                14 -> replacements = replacementsAdapter.fromJson(reader)
                15 -> timeslots = timeslotsAdapter.fromJson(reader)
                16 -> changeRestricted = changeRestrictedAdapter.fromJson(reader)
                17 -> payments = paymentsAdapter.fromJson(reader)
                18 -> recipients = recipientsAdapter.fromJson(reader)
                19 -> nonReplaceableData = nonReplaceableDataAdapter.fromJson(reader)
                20 -> timeslotsRestrictions = timeslotsRestrictionsAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed for an unknown key: the name was not consumed by
                    // `selectName`, and skipping only the name would leave its value to be read as
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so that a caller reading an enclosing structure continues
        // from the right place.
        reader.endObject()

        // The arguments are positional, in constructor order; the local variables were named after
        // the properties to make a mismatch easy to spot.
        return ParametersResponse(
            number,
            purchaseMethod,
            totalCost,
            summary,
            chips,
            storeSaved,
            pvzSaved,
            address,
            recipient,
            timeslot,
            replacement,
            payment,
            receiptInformer,
            promos,
            replacements,
            timeslots,
            changeRestricted,
            payments,
            recipients,
            nonReplaceableData,
            timeslotsRestrictions
        )
    }

    /**
     * Writes all 21 keys on every call, in the same order as `options`, so output from this method
     * is read back by `fromJson` key for key.
     */
    override fun toJson(writer: JsonWriter, value_: ParametersResponse?) {
        // The whole object must be non-null. Null properties are still handed to their delegates,
        // and whether a "key": null pair actually appears depends on those delegates and on the
        // writer's serializeNulls setting.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name written here must equal the matching string in `options`. Writing `totalCost`
        // under "total_price", for example, is what lets index 2 pick it up again when the JSON is
        // read back.
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("purchase_method")
        intAdapter.toJson(writer, value_.purchaseMethod)
        writer.name("total_price")
        doubleAdapter.toJson(writer, value_.totalCost)
        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)
        writer.name("chips")
        chipsAdapter.toJson(writer, value_.chips)
        writer.name("store_saved")
        savedStoreAdapter.toJson(writer, value_.storeSaved)
        writer.name("pvz_saved")
        // The saved pickup point is written with the same adapter as the saved store, mirroring
        // the read side.
        savedStoreAdapter.toJson(writer, value_.pvzSaved)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("recipient")
        recipientAdapter.toJson(writer, value_.recipient)
        writer.name("timeslot")
        timeslotAdapter.toJson(writer, value_.timeslot)
        writer.name("replacement")
        replacementAdapter.toJson(writer, value_.replacement)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("receipt_informer")
        // The receipt text shares the string adapter with "number".
        stringAdapter.toJson(writer, value_.receiptInformer)
        writer.name("promo_codes")
        promosAdapter.toJson(writer, value_.promos)
        writer.name("replacements")
        replacementsAdapter.toJson(writer, value_.replacements)
        writer.name("timeslots")
        timeslotsAdapter.toJson(writer, value_.timeslots)
        writer.name("change_restricted")
        changeRestrictedAdapter.toJson(writer, value_.changeRestricted)
        writer.name("payments")
        paymentsAdapter.toJson(writer, value_.payments)
        writer.name("recipients")
        recipientsAdapter.toJson(writer, value_.recipients)
        writer.name("non_replaceability")
        nonReplaceableDataAdapter.toJson(writer, value_.nonReplaceableData)
        writer.name("timeslots_restrictions")
        timeslotsRestrictionsAdapter.toJson(writer, value_.timeslotsRestrictions)
        // Closes the object that `beginObject` opened; without it the writer would be left inside
        // an unfinished object.
        writer.endObject()
    }
}
