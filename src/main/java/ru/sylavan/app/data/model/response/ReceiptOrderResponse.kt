package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.domain.model.order.OrderProductDepartments
import ru.sylavan.app.domain.model.order.ReceiptBonuses
import ru.sylavan.app.domain.model.order.ReceiptBuyList
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.domain.model.order.ReceiptPurchaseData

/**
 * Purchase data, payment parameters and product departments are non-null, so a response missing
 * any of them cannot be built.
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

/**
 * Keeps only the name and sum of each entry; it is reused for both buy_list and discount_data
 * because they share the element type.
 */
internal fun List<ReceiptBuyListResponse>.toDomainBuyList(): ArrayList<ReceiptBuyList> = ArrayList(
    map {
        ReceiptBuyList(
            name = it.name,
            sum = it.sum
        )
    }
)

/**
 * Maps each department together with its nested product list, so a department with no products
 * still yields an OrderProductDepartments with an empty list.
 */
internal fun List<ReceiptOrderProductDepartmentsListResponse>.toDomainOnlineOrderProductDepartmentsListResponse(): List<OrderProductDepartments> =
    ArrayList<OrderProductDepartments>().also { resultList ->
        this.forEach {
            resultList.add(
                OrderProductDepartments(
                    name = it.name,
                    text = it.text,
                    productList = it.productListResponse.toDomainReceiptOrderProductListResponse()
                )
            )
        }
    }

/**
 * Renames code to eanCode and vendorCode to articleVendorCode. Nested discount and bonus lists are
 * converted only when present; otherwise the domain field is null.
 */
internal fun List<ReceiptOrderProductListResponse>.toDomainReceiptOrderProductListResponse(): List<OnlineOrderProduct> =
    ArrayList<OnlineOrderProduct>().also { resultList ->
        this.forEach {
            resultList.add(
                OnlineOrderProduct(
                    id = it.id,
                    eanCode = it.code,
                    articleVendorCode = it.vendorCode,
                    url = it.url,
                    nameCut = it.nameCut,
                    nameUncut = it.nameUncut,
                    nameReceipt = it.nameReceipt,
                    productQuantity = it.productQuantity,
                    productQuantityNumber = it.productQuantityNumber,
                    paymentAmount = it.paymentAmount,
                    paymentAmountDiscount = it.paymentAmountDiscount,
                    discountFlag = it.discountFlag,
                    favoriteFlag = it.favoriteFlag,
                    indexNumber = it.indexNumber,
                    discountData = it.discountData?.toDomainDiscountDataResponse(),
                    bonuses = it.bonuses?.toDomainOnlineOrderPromoListResponse(),
                    priceRepresentation = it.priceRepresentation,
                    isAdult = it.isAdult
                )
            )
        }
    }

/**
 * For bonuses, only the name of each entry is carried into ReceiptBonuses; a null bonuses list
 * stays null.
 */
internal fun ReceiptOrderResponse.toDomainModel() = ReceiptOrder(
    purchaseData = ReceiptPurchaseData(
        gmName = this.purchaseData.gmName,
        gmAddress = this.purchaseData.gmAddress,
        purchaseDate = this.purchaseData.purchaseDate,
        refundFlag = this.purchaseData.refundFlag,
        receiptNumber = this.purchaseData.receiptNumber,
        receiptDate = this.purchaseData.receiptDate,
        operationType = this.purchaseData.operationType,
        url = this.purchaseData.url,
        receiptMethod = this.purchaseData.receiptMethod,
        cardNumber = this.purchaseData.cardNumber,
    ),
    paymentParameters = this.paymentParameters.toDomain(),
    productDepartments = this.productDepartments.toDomainOnlineOrderProductDepartmentsListResponse(),
    buyList = this.buyList?.toDomainBuyList(),
    discountData = this.discountData?.toDomainBuyList(),
    bonuses = this.bonuses?.let { bonus ->
        ArrayList<ReceiptBonuses>().also { result ->
            bonus.forEach { item ->
                result.add(
                    ReceiptBonuses(
                        name = item.name
                    )
                )
            }
        }
    },
    smartBanner = this.smartBanner?.toDomain()
)
