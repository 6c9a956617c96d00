package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All eight properties are non-null with no defaults, so the adapter rejects a payload that lacks
 * any of them or sends null for any of them.
 */
@JsonClass(generateAdapter = true)
data class OnlineOrderDetailResponse(
    @Json(name = "map_data")
    val mapDataResponse: OnlineOrderMapDataResponse,
    @Json(name = "receipt_button")
    val receiptButtonResponse: OnlineOrderReceiptButtonDataResponse,
    @Json(name = "order_data")
    val orderData: OnlineOrderDataResponse,
    @Json(name = "order_parameters")
    val orderParameters: OnlineOrderParametersResponse,
    @Json(name = "product_departments")
    val productDepartmentResponses: OnlineOrderProductDepartmentsResponse,
    @Json(name = "promo")
    val promoResponse: List<OnlineOrderPromoListResponse>,
    @Json(name = "replacements_data")
    val replacementsDataResponse: OnlineOrderReplacementsDataResponse,
    @Json(name = "buy_data")
    val buyDataResponse: OnlineOrderBuyDataResponse,
)
