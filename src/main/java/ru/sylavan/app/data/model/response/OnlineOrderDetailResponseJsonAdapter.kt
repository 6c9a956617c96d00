/*
 * Reads and writes the JSON object for an order's full details, made of eight nested sections that
 * are all required. At construction it fetches one delegate adapter per section from Moshi, and
 * each section's own decoding and checks are left to those delegates. fromJson matches keys by
 * index against the options table and keeps each decoded section. It rejects a section whose value
 * is null as soon as it is read and, once the object is closed, rejects any section that never
 * appeared. toJson writes the eight sections back under the same keys in the same order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [OnlineOrderDetailResponse].
 */
class OnlineOrderDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnlineOrderDetailResponse>() {
    /**
     * Each name's position is the index that the when in fromJson switches on, so any change here
     * must be matched there; for example promo is index 5 and buy_data is 7.
     */
    private val options = JsonReader.Options.of(
        "map_data",
        "receipt_button",
        "order_data",
        "order_parameters",
        "product_departments",
        "promo",
        "replacements_data",
        "buy_data"
    )

    /**
     * [JsonAdapter] for [OnlineOrderMapDataResponse].
     */
    private val mapDataAdapter: JsonAdapter<OnlineOrderMapDataResponse> = moshi.adapter(
        OnlineOrderMapDataResponse::class.java, emptySet(),
        "mapDataResponse"
    )

    /**
     * [JsonAdapter] for [OnlineOrderReceiptButtonDataResponse].
     */
    private val receiptButtonAdapter: JsonAdapter<OnlineOrderReceiptButtonDataResponse> = moshi.adapter(
        OnlineOrderReceiptButtonDataResponse::class.java, emptySet(),
        "receiptButtonResponse"
    )

    /**
     * [JsonAdapter] for [OnlineOrderDataResponse].
     */
    private val orderDataAdapter: JsonAdapter<OnlineOrderDataResponse> = moshi.adapter(
        OnlineOrderDataResponse::class.java, emptySet(),
        "orderData"
    )

    /**
     * [JsonAdapter] for [OnlineOrderParametersResponse].
     */
    private val orderParametersAdapter: JsonAdapter<OnlineOrderParametersResponse> = moshi.adapter(
        OnlineOrderParametersResponse::class.java,
        emptySet(), "orderParameters"
    )

    /**
     * [JsonAdapter] for [OnlineOrderProductDepartmentsResponse].
     */
    private val productDepartmentsAdapter: JsonAdapter<OnlineOrderProductDepartmentsResponse> = moshi.adapter(
        OnlineOrderProductDepartmentsResponse::class.java,
        emptySet(), "productDepartmentResponses"
    )

    /**
     * [JsonAdapter] for [List] of [OnlineOrderPromoListResponse].
     */
    private val promoListAdapter: JsonAdapter<List<OnlineOrderPromoListResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OnlineOrderPromoListResponse::class.java
        ),
        emptySet(), "promoResponse"
    )

    /**
     * [JsonAdapter] for [OnlineOrderReplacementsDataResponse].
     */
    private val replacementsDataAdapter: JsonAdapter<OnlineOrderReplacementsDataResponse> = moshi.adapter(
        OnlineOrderReplacementsDataResponse::class.java,
        emptySet(), "replacementsDataResponse"
    )

    /**
     * [JsonAdapter] for [OnlineOrderBuyDataResponse].
     */
    private val buyDataAdapter: JsonAdapter<OnlineOrderBuyDataResponse> = moshi.adapter(
        OnlineOrderBuyDataResponse::class.java, emptySet(),
        "buyDataResponse"
    )

    /**
     * The capacity 47 is the exact length of the text: 21 characters for the prefix with its
     * parenthesis, 25 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(OnlineOrderDetailResponse)") }

    /**
     * Sections are held in nullable locals until the end, so they may arrive in any order; a
     * repeated key overwrites the section decoded earlier. Unlike the order data fields, no
     * section here is optional.
     */
    override fun fromJson(reader: JsonReader): OnlineOrderDetailResponse {
        var mapDataResponse: OnlineOrderMapDataResponse? = null
        var receiptButtonResponse: OnlineOrderReceiptButtonDataResponse? = null
        var orderData: OnlineOrderDataResponse? = null
        var orderParameters: OnlineOrderParametersResponse? = null
        var productDepartmentResponses: OnlineOrderProductDepartmentsResponse? = null
        var promoResponse: List<OnlineOrderPromoListResponse>? = null
        var replacementsDataResponse: OnlineOrderReplacementsDataResponse? = null
        var buyDataResponse: OnlineOrderBuyDataResponse? = null
        // beginObject fails unless the next token opens an object, so an array or a bare value is
        // rejected before any section is read.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is skipped together with its entire value, nested objects
                    // included, so extra keys in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null result from the delegate, as for a JSON null, becomes an error naming
                // both the property and the key. All eight sections use this same pattern, so no
                // section can be stored as null.
                0 -> mapDataResponse = mapDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mapDataResponse", "map_data", reader)

                1 -> receiptButtonResponse = receiptButtonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "receiptButtonResponse", "receipt_button",
                        reader
                    )

                2 -> orderData = orderDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderData", "order_data", reader)

                3 -> orderParameters = orderParametersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "orderParameters", "order_parameters",
                        reader
                    )

                4 -> productDepartmentResponses = productDepartmentsAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "productDepartmentResponses", "product_departments",
                    reader
                )

                // The element type's adapter decodes each promo inside the list; an empty array is
                // accepted, and only null or a missing key is an error.
                5 -> promoResponse = promoListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promoResponse", "promo", reader)

                6 -> replacementsDataResponse = replacementsDataAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "replacementsDataResponse", "replacements_data",
                    reader
                )

                7 -> buyDataResponse = buyDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buyDataResponse", "buy_data", reader)

                else -> Unit
            }
        }

        // Closing the object before the checks means a section counts as present wherever it
        // appeared among the keys.
        reader.endObject()

        // A null here can only mean the key never appeared, since a present null already threw
        // inside the loop; the checks follow constructor order, and the first missing section is
        // the one reported.
        if (mapDataResponse == null) {
            throw Util.missingProperty("mapDataResponse", "map_data", reader)
        }
        if (receiptButtonResponse == null) {
            throw Util.missingProperty("receiptButtonResponse", "receipt_button", reader)
        }
        if (orderData == null) {
            throw Util.missingProperty("orderData", "order_data", reader)
        }
        if (orderParameters == null) {
            throw Util.missingProperty("orderParameters", "order_parameters", reader)
        }
        if (productDepartmentResponses == null) {
            throw Util.missingProperty("productDepartmentResponses", "product_departments", reader)
        }
        if (promoResponse == null) {
            throw Util.missingProperty("promoResponse", "promo", reader)
        }
        if (replacementsDataResponse == null) {
            throw Util.missingProperty(
                "replacementsDataResponse", "replacements_data",
                reader
            )
        }
        if (buyDataResponse == null) {
            throw Util.missingProperty("buyDataResponse", "buy_data", reader)
        }

        // The eight checked locals are smart-cast to non-null and passed positionally, matching
        // the data class's property order.
        return OnlineOrderDetailResponse(
            mapDataResponse, receiptButtonResponse, orderData, orderParameters,
            productDepartmentResponses, promoResponse, replacementsDataResponse,
            buyDataResponse
        )
    }

    /**
     * A null top-level value is refused; callers that must write null need the adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OnlineOrderDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The top-level keys follow the options order, while the content and key order inside each
        // section are left to that section's delegate adapter.
        writer.beginObject()
        writer.name("map_data")
        mapDataAdapter.toJson(writer, value.mapDataResponse)
        writer.name("receipt_button")
        receiptButtonAdapter.toJson(writer, value.receiptButtonResponse)
        writer.name("order_data")
        orderDataAdapter.toJson(writer, value.orderData)
        writer.name("order_parameters")
        orderParametersAdapter.toJson(writer, value.orderParameters)
        writer.name("product_departments")
        productDepartmentsAdapter.toJson(writer, value.productDepartmentResponses)
        writer.name("promo")
        promoListAdapter.toJson(writer, value.promoResponse)
        writer.name("replacements_data")
        replacementsDataAdapter.toJson(writer, value.replacementsDataResponse)
        writer.name("buy_data")
        buyDataAdapter.toJson(writer, value.buyDataResponse)
        writer.endObject()
    }
}
