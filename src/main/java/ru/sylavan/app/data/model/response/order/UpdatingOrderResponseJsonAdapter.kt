/*
 * Converts UpdatingOrderResponse to and from JSON, in the layout Moshi's code generator produces.
 * Delegate adapters are resolved once in the constructor, one per distinct value type, so keys
 * with the same type share one adapter. fromJson collects each recognised key into a nullable
 * local and builds the object at the end. toJson walks the properties in the same order as the
 * options table and writes every key. Both directions must stay in step with the fifteen names
 * below and with the data class's @Json names.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.sylavan.app.data.model.ProductGroups
import ru.sylavan.app.data.model.response.AddressResponse
import ru.sylavan.app.data.model.response.SavedStoreResponse

class UpdatingOrderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatingOrderResponse>() {
    /**
     * Each name's list position is its branch number in fromJson's when: number is 0 and
     * receipt_informer is 14. Inserting a name shifts every later index, so those branches must be
     * renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "number",
        "delivery_method",
        "total_cost",
        "summary",
        "chips",
        "store_saved",
        "pvz_saved",
        "address",
        "recipient",
        "timeslot",
        "replacement",
        "payment",
        "product_groups",
        "promo_codes_applied",
        "receipt_informer"
    )

    /**
     * Serves both number and receipt_informer; the "number" label passed here is simply the first
     * of the two fields that use it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "number"
        )
    /**
     * javaObjectType asks for the boxed Integer type, so the adapter's value can be null instead
     * of a primitive int.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "deliveryMethod"
        )
    /**
     * Uses the same boxed lookup for Double, so an absent or null total can still be represented.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(), "totalCost"
        )
    private val orderSummaryAdapter: JsonAdapter<OrderSummaryResponse?> =
        moshi.adapter(
            OrderSummaryResponse::class.java,
            emptySet(), "summary"
        )
    /**
     * Built as a parameterized Collection<ChipsResponse> type, so Moshi picks a collection adapter
     * that knows its element type.
     */
    private val chipsAdapter: JsonAdapter<Collection<ChipsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Collection::class.java,
                ChipsResponse::class.java
            ),
            emptySet(), "chips"
        )
    /**
     * Shared by store_saved and pvz_saved, because both properties have type SavedStoreResponse.
     */
    private val savedStoreAdapter: JsonAdapter<SavedStoreResponse?> =
        moshi.adapter(
            SavedStoreResponse::class.java,
            emptySet(), "storeSaved"
        )
    private val addressAdapter: JsonAdapter<AddressResponse?> =
        moshi.adapter(
            AddressResponse::class.java,
            emptySet(), "address"
        )
    private val recipientAdapter: JsonAdapter<RecipientResponse?> =
        moshi.adapter(
            RecipientResponse::class.java,
            emptySet(), "recipient"
        )
    private val timeslotAdapter: JsonAdapter<SelectedTimeSlotResponse?> =
        moshi.adapter(
            SelectedTimeSlotResponse::class.java,
            emptySet(), "timeslot"
        )
    private val replacementAdapter: JsonAdapter<ReplacementResponse?> =
        moshi.adapter(
            ReplacementResponse::class.java,
            emptySet(), "replacement"
        )
    private val paymentAdapter: JsonAdapter<PaymentMethodResponse?> =
        moshi.adapter(
            PaymentMethodResponse::class.java,
            emptySet(), "payment"
        )
    private val productGroupsAdapter: JsonAdapter<Collection<ProductGroups>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Collection::class.java,
                ProductGroups::class.java
            ),
            emptySet(), "productGroups"
        )
    /**
     * promo_codes_applied is declared as List, while chips and product_groups use Collection, so
     * its type token is List<String>.
     */
    private val appliedPromosAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "appliedPromos"
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdatingOrderResponse)".toString()

    /**
     * Takes one pass over the object, and each local is assigned only when its key appears. For
     * example, the body {"number":"A1"} yields an instance with number "A1" and the other fourteen
     * properties null.
     */
    override fun fromJson(reader: JsonReader): UpdatingOrderResponse {
        var number: String? = null
        var deliveryMethod: Int? = null
        var totalCost: Double? = null
        var summary: OrderSummaryResponse? = null
        var chips: Collection<ChipsResponse>? = null
        var storeSaved: SavedStoreResponse? = null
        var pvzSaved: SavedStoreResponse? = null
        var address: AddressResponse? = null
        var recipient: RecipientResponse? = null
        var timeslot: SelectedTimeSlotResponse? = null
        var replacement: ReplacementResponse? = null
        var payment: PaymentMethodResponse? = null
        var productGroups: Collection<ProductGroups>? = null
        var appliedPromos: List<String>? = null
        var receiptInformer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName matches the positions in options; -1 covers any name not
            // listed.
            when (reader.selectName(options)) {
                0 -> number = stringAdapter.fromJson(reader)
                1 -> deliveryMethod = intAdapter.fromJson(reader)
                2 -> totalCost = doubleAdapter.fromJson(reader)
                3 -> summary = orderSummaryAdapter.fromJson(reader)
                4 -> chips = chipsAdapter.fromJson(reader)
                5 -> storeSaved = savedStoreAdapter.fromJson(reader)
                // Index 6 reuses savedStoreAdapter, the same delegate as index 5.
                6 -> pvzSaved = savedStoreAdapter.fromJson(reader)
                7 -> address = addressAdapter.fromJson(reader)
                8 -> recipient = recipientAdapter.fromJson(reader)
                9 -> timeslot = timeslotAdapter.fromJson(reader)
                10 -> replacement = replacementAdapter.fromJson(reader)
                11 -> payment = paymentAdapter.fromJson(reader)
                12 -> productGroups = productGroupsAdapter.fromJson(reader)
                13 -> appliedPromos = appliedPromosAdapter.fromJson(reader)
                // receipt_informer is parsed with the String adapter that index 0 also uses.
                14 -> receiptInformer = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name is skipped before the value so that the reader consumes the whole
                    // unknown pair and hasNext sees the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep each local bound to its own property even where several share a
        // type, such as the two SavedStoreResponse values.
        return UpdatingOrderResponse(
            number = number,
            deliveryMethod = deliveryMethod,
            totalCost = totalCost,
            summary = summary,
            chips = chips,
            storeSaved = storeSaved,
            pvzSaved = pvzSaved,
            address = address,
            recipient = recipient,
            timeslot = timeslot,
            replacement = replacement,
            payment = payment,
            productGroups = productGroups,
            appliedPromos = appliedPromos,
            receiptInformer = receiptInformer
        )
    }

    /**
     * Writes all fifteen keys in options order. A null property is passed to its delegate rather
     * than left out, so whether nulls appear in the output depends on those delegates and on the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value_: UpdatingOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("delivery_method")
        intAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("total_cost")
        doubleAdapter.toJson(writer, value_.totalCost)
        writer.name("summary")
        orderSummaryAdapter.toJson(writer, value_.summary)
        writer.name("chips")
        chipsAdapter.toJson(writer, value_.chips)
        writer.name("store_saved")
        savedStoreAdapter.toJson(writer, value_.storeSaved)
        writer.name("pvz_saved")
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
        writer.name("product_groups")
        productGroupsAdapter.toJson(writer, value_.productGroups)
        writer.name("promo_codes_applied")
        appliedPromosAdapter.toJson(writer, value_.appliedPromos)
        writer.name("receipt_informer")
        // receipt_informer is written last with the String adapter shared with number, so the
        // output ends with the same key set that fromJson accepts.
        stringAdapter.toJson(writer, value_.receiptInformer)
        writer.endObject()
    }
}
