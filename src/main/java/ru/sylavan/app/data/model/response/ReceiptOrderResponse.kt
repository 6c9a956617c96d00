package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only purchase_data, payment_parameters and product_departments are required. The remaining
 * fields may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class ReceiptOrderResponse(
    @Json(name = "purchase_data") val purchaseData: ReceiptPurchaseDataResponse,
    @Json(name = "payment_parameters") val paymentParameters: OnlineOrderParametersResponse,
    @Json(name = "product_departments") val productDepartments: List<ReceiptOrderProductDepartmentsListResponse>,

    /** NOTE Additional Params */
    @Json(name = "buy_list") val buyList: List<ReceiptBuyListResponse>?,
    @Json(name = "discount_data") val discountData: List<ReceiptBuyListResponse>?,
    @Json(name = "bonuses") val bonuses: List<ReceiptBonusesResponse>?,
    @Json(name = "smart_banner") val smartBanner: ReceiptOrderSmartBannerResponse?
)
