/*
 * Reads and writes ReceiptOrderResponse with Moshi, following the required and optional fields
 * declared on the data class. fromJson stores each value in a nullable local chosen by its index
 * in options, skips unknown keys, and builds the response after the object closes. toJson writes
 * the seven keys in the same order. Purchase data, payment parameters and product departments are
 * checked twice: an explicit null fails while its value is read, and a missing key fails when the
 * response is built.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReceiptOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptOrderResponse>() {
    /**
     * This index order drives the when branches in fromJson, so purchase_data is 0 and
     * smart_banner is 6; reordering keys requires renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "purchase_data",
        "payment_parameters",
        "product_departments",
        "buy_list",
        "discount_data", "bonuses",
        "smart_banner"
    )
    private val purchaseDataAdapter = moshi.adapter<ReceiptPurchaseDataResponse>(
        ReceiptPurchaseDataResponse::class.java, emptySet(), "purchaseData"
    )
    private val paymentParametersAdapter = moshi.adapter<OnlineOrderParametersResponse>(
        OnlineOrderParametersResponse::class.java,
        emptySet(), "paymentParameters"
    )
    private val productDepartmentsAdapter =
        moshi.adapter<List<ReceiptOrderProductDepartmentsListResponse>>(
            Types.newParameterizedType(
                MutableList::class.java,
                ReceiptOrderProductDepartmentsListResponse::class.java
            ), emptySet(), "productDepartments"
        )
    /**
     * Also serves discount_data, which has the same element type, so there is no separate discount
     * adapter.
     */
    private val buyListAdapter = moshi.adapter<List<ReceiptBuyListResponse>>(
        Types.newParameterizedType(MutableList::class.java, ReceiptBuyListResponse::class.java),
        emptySet(), "buyList"
    )
    private val bonusesAdapter = moshi.adapter<List<ReceiptBonusesResponse>>(
        Types.newParameterizedType(MutableList::class.java, ReceiptBonusesResponse::class.java),
        emptySet(), "bonuses"
    )
    private val smartBannerAdapter = moshi.adapter<ReceiptOrderSmartBannerResponse>(
        ReceiptOrderSmartBannerResponse::class.java, emptySet(), "smartBanner"
    )

    override fun toString(): String {
        // Capacity 42 equals the text length: 21 for the prefix and its opening parenthesis, 20
        // for the class name and 1 for the closing parenthesis.
        return buildString(42) { append("GeneratedJsonAdapter(ReceiptOrderResponse)") }
    }

    /**
     * A repeated key overwrites the earlier value; list fields are replaced, not merged.
     */
    override fun fromJson(reader: JsonReader): ReceiptOrderResponse? {
        var purchaseData: ReceiptPurchaseDataResponse? = null
        var paymentParameters: OnlineOrderParametersResponse? = null
        var productDepartments: List<ReceiptOrderProductDepartmentsListResponse>? = null
        var buyList: List<ReceiptBuyListResponse>? = null
        var discountData: List<ReceiptBuyListResponse>? = null
        var bonuses: List<ReceiptBonusesResponse>? = null
        var smartBanner: ReceiptOrderSmartBannerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips the unmatched key and its full value so the reader stays aligned with
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws here immediately with both the Kotlin and JSON names, instead
                // of waiting for the missing-property check.
                0 -> purchaseData = purchaseDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "purchaseData",
                    "purchase_data",
                    reader
                )

                1 -> paymentParameters = paymentParametersAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "paymentParameters",
                        "payment_parameters",
                        reader
                    )

                2 -> productDepartments = productDepartmentsAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "productDepartments",
                        "product_departments",
                        reader
                    )

                // Optional fields treat null and absence the same way: both leave the local null.
                3 -> buyList = buyListAdapter.fromJson(reader)
                4 -> discountData = buyListAdapter.fromJson(reader)
                5 -> bonuses = bonusesAdapter.fromJson(reader)
                6 -> smartBanner = smartBannerAdapter.fromJson(reader)
            }
        }
        // The object must be closed before the result is built so an outer reader continues after
        // it.
        reader.endObject()
        // A required key that never appeared surfaces here as missingProperty. Named arguments
        // keep this call independent of the constructor's parameter order.
        return ReceiptOrderResponse(
            purchaseData = purchaseData ?: throw missingProperty(
                "purchaseData", "purchase_data", reader
            ),
            paymentParameters = paymentParameters ?: throw missingProperty(
                "paymentParameters", "payment_parameters", reader
            ),
            productDepartments = productDepartments ?: throw missingProperty(
                "productDepartments", "product_departments", reader
            ),
            buyList = buyList,
            discountData = discountData,
            bonuses = bonuses,
            smartBanner = smartBanner
        )
    }

    /**
     * Rejects a null value outright; wrap this adapter with nullSafe() where a null receipt must
     * be written.
     */
    override fun toJson(writer: JsonWriter, value_: ReceiptOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_data")
        purchaseDataAdapter.toJson(writer, value_.purchaseData)
        writer.name("payment_parameters")
        paymentParametersAdapter.toJson(writer, value_.paymentParameters)
        writer.name("product_departments")
        productDepartmentsAdapter.toJson(writer, value_.productDepartments)
        writer.name("buy_list")
        buyListAdapter.toJson(writer, value_.buyList)
        writer.name("discount_data")
        // discount_data is written with the buy-list adapter, mirroring how fromJson reads it.
        buyListAdapter.toJson(writer, value_.discountData)
        writer.name("bonuses")
        bonusesAdapter.toJson(writer, value_.bonuses)
        writer.name("smart_banner")
        smartBannerAdapter.toJson(writer, value_.smartBanner)
        writer.endObject()
    }
}
