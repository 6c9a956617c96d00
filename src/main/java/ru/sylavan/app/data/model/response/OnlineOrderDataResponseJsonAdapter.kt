/*
 * Reads and writes the JSON object for one online order's data, mapping twenty snake_case keys
 * onto the twenty constructor arguments of OnlineOrderDataResponse. fromJson walks the object
 * once. It matches each key by index against a prebuilt options table, decodes the value with one
 * of six delegate adapters fetched from Moshi at construction, and keeps each result in a local
 * variable. Only after the object is closed does it check that the four required values were seen:
 * status_code, status_list, buy_method and oms_order_id. toJson writes all twenty keys in a fixed
 * order through the same delegates.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.NonReplaceableData

/**
 * [JsonAdapter] for [OnlineOrderDataResponse].
 */
class OnlineOrderDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineOrderDataResponse>() {
    /**
     * The position of each name here is the index that selectName returns and that the when in
     * fromJson switches on, so reordering, adding or removing a name must be matched there; for
     * example status_code sits at index 5 and non_replaceability at 19.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_cost",
        "operation_type",
        "order_date",
        "status",
        "status_text",
        "status_code",
        "status_list",
        "status_date",
        "changes_time",
        "comment",
        "buy_method",
        "gm_name",
        "gm_address",
        "address_full",
        "planned_date",
        "oms_order_id",
        "pvz_latitude",
        "pvz_longitude",
        "service_charge_price",
        "non_replaceability"
    )

    /**
     * [JsonAdapter] for [Int?].
     */
    private val deliveryCostAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "deliveryCost")

    /**
     * [JsonAdapter] for [String?].
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "operationType")

    /**
     * [JsonAdapter] for [Int].
     */
    private val statusCodeAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "statusCode")

    /**
     * [JsonAdapter] for [List] of [OnlineOrderStatusesListResponse].
     */
    private val statusListAdapter: JsonAdapter<List<OnlineOrderStatusesListResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OnlineOrderStatusesListResponse::class.java
        ),
        emptySet(), "statusListResponse"
    )

    /**
     * [JsonAdapter] for [String].
     */
    private val buyMethodAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "buyMethod")

    /**
     * [JsonAdapter] for [NonReplaceableData?].
     */
    private val nonReplaceabilityAdapter: JsonAdapter<NonReplaceableData?> = moshi.adapter<NonReplaceableData?>(
        NonReplaceableData::class.java, emptySet(),
        "nonReplaceability"
    )

    /**
     * The capacity 45 is exactly the length of the returned text: 21 characters for the prefix
     * with its opening parenthesis, 23 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(OnlineOrderDataResponse)") }

    /**
     * Every value starts as null in a local, so key order in the input does not matter, and a
     * repeated key simply overwrites the value read earlier.
     */
    override fun fromJson(reader: JsonReader): OnlineOrderDataResponse {
        var deliveryCost: Int? = null
        var operationType: String? = null
        var orderDate: String? = null
        var status: String? = null
        var statusText: String? = null
        var statusCode: Int? = null
        var statusListResponse: List<OnlineOrderStatusesListResponse>? = null
        var statusDate: String? = null
        var changesTime: String? = null
        var comment: String? = null
        var buyMethod: String? = null
        var gmName: String? = null
        var gmAddress: String? = null
        var addressFull: String? = null
        var plannedDate: String? = null
        var omsOrderId: Int? = null
        var pvzLatitude: String? = null
        var pvzLongitude: String? = null
        var serviceChargePrice: Int? = null
        var nonReplaceability: NonReplaceableData? = null
        // beginObject fails unless the next token opens an object, so an array or a bare value at
        // this position never reaches the loop.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; the name and its whole value, however
                    // deeply nested, are both consumed so the reader stays aligned, and unknown
                    // keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // For nullable fields, a JSON null gives null, the same result as leaving the key
                // out.
                0 -> deliveryCost = deliveryCostAdapter.fromJson(reader)
                1 -> operationType = stringAdapter.fromJson(reader)
                2 -> orderDate = stringAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader)
                4 -> statusText = stringAdapter.fromJson(reader)
                // A null status_code is rejected right here, with an error naming both the Kotlin
                // property and the JSON key, instead of being left for the missing-key check after
                // the loop.
                5 -> statusCode = statusCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "status_code", reader)

                // An empty array is accepted; only null is rejected at this point.
                6 -> statusListResponse = statusListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusListResponse", "status_list", reader)

                7 -> statusDate = stringAdapter.fromJson(reader)
                8 -> changesTime = stringAdapter.fromJson(reader)
                9 -> comment = stringAdapter.fromJson(reader)
                // Any string, even a blank one, is accepted; only null is rejected.
                10 -> buyMethod = buyMethodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buyMethod", "buy_method", reader)

                11 -> gmName = stringAdapter.fromJson(reader)
                12 -> gmAddress = stringAdapter.fromJson(reader)
                13 -> addressFull = stringAdapter.fromJson(reader)
                14 -> plannedDate = stringAdapter.fromJson(reader)
                // The same Int adapter as status_code decodes oms_order_id, so the same number
                // rules apply, and null is rejected in the same way.
                15 -> omsOrderId = statusCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("omsOrderId", "oms_order_id", reader)

                16 -> pvzLatitude = stringAdapter.fromJson(reader)
                17 -> pvzLongitude = stringAdapter.fromJson(reader)
                // The nullable Int adapter of delivery_cost is reused, so a null or absent
                // service_charge_price stays null.
                18 -> serviceChargePrice = deliveryCostAdapter.fromJson(reader)
                // The value is decoded by whatever adapter Moshi supplies for NonReplaceableData,
                // and null is kept as null.
                19 -> nonReplaceability = nonReplaceabilityAdapter.fromJson(reader)
                else -> Unit
            }
        }

        // The required-value checks come after the object is closed, so a required key counts
        // wherever it appears among the others.
        reader.endObject()

        // A required local that is still null here means its key never appeared, because a present
        // null would already have thrown inside the loop. The checks run in this order, so only
        // the first missing key is reported.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "status_code", reader)
        }
        if (statusListResponse == null) {
            throw Util.missingProperty("statusListResponse", "status_list", reader)
        }
        if (buyMethod == null) {
            throw Util.missingProperty("buyMethod", "buy_method", reader)
        }
        if (omsOrderId == null) {
            throw Util.missingProperty("omsOrderId", "oms_order_id", reader)
        }

        // Arguments are positional and must follow the constructor's parameter order; the four
        // checked locals are smart-cast to non-null here.
        return OnlineOrderDataResponse(
            deliveryCost, operationType, orderDate,
            status, statusText, statusCode, statusListResponse,
            statusDate, changesTime, comment, buyMethod, gmName,
            gmAddress, addressFull, plannedDate, omsOrderId,
            pvzLatitude, pvzLongitude, serviceChargePrice, nonReplaceability
        )
    }

    /**
     * A null top-level value is refused; wrapping the adapter with nullSafe() makes null be
     * written as a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: OnlineOrderDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twenty keys are written in the same order as options, including fields whose value
        // is null; whether a null field's key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("delivery_cost")
        deliveryCostAdapter.toJson(writer, value.deliveryCost)
        writer.name("operation_type")
        stringAdapter.toJson(writer, value.operationType)
        writer.name("order_date")
        stringAdapter.toJson(writer, value.orderDate)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_text")
        stringAdapter.toJson(writer, value.statusText)
        writer.name("status_code")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("status_list")
        statusListAdapter.toJson(writer, value.statusListResponse)
        writer.name("status_date")
        stringAdapter.toJson(writer, value.statusDate)
        writer.name("changes_time")
        stringAdapter.toJson(writer, value.changesTime)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("buy_method")
        buyMethodAdapter.toJson(writer, value.buyMethod)
        writer.name("gm_name")
        stringAdapter.toJson(writer, value.gmName)
        writer.name("gm_address")
        stringAdapter.toJson(writer, value.gmAddress)
        writer.name("address_full")
        stringAdapter.toJson(writer, value.addressFull)
        writer.name("planned_date")
        stringAdapter.toJson(writer, value.plannedDate)
        writer.name("oms_order_id")
        statusCodeAdapter.toJson(writer, value.omsOrderId)
        writer.name("pvz_latitude")
        stringAdapter.toJson(writer, value.pvzLatitude)
        writer.name("pvz_longitude")
        stringAdapter.toJson(writer, value.pvzLongitude)
        writer.name("service_charge_price")
        deliveryCostAdapter.toJson(writer, value.serviceChargePrice)
        writer.name("non_replaceability")
        nonReplaceabilityAdapter.toJson(writer, value.nonReplaceability)
        writer.endObject()
    }
}
