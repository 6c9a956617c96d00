package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.order.DiscountData
import ru.sylavan.app.domain.model.order.OnlineOrderBuyData
import ru.sylavan.app.domain.model.order.OnlineOrderData
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.domain.model.order.OnlineOrderMapData
import ru.sylavan.app.domain.model.order.OnlineOrderParameters
import ru.sylavan.app.domain.model.order.OnlineOrderPromoList
import ru.sylavan.app.domain.model.order.OnlineOrderReceiptButtonData
import ru.sylavan.app.domain.model.order.OnlineOrderReplacementsData
import ru.sylavan.app.domain.model.order.OnlineOrderScalesData
import ru.sylavan.app.domain.model.order.OnlineOrderStatusesList
import ru.sylavan.app.util.toDateToMilliseconds

/**
 * All eight properties are non-null and have no defaults, so an object that lacks any of these
 * keys, or holds null for one, cannot be decoded into this class.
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

/**
 * Arguments are positional and follow the OnlineOrderDetail constructor;
 * productDepartmentResponses is the only section passed through without conversion.
 */
fun OnlineOrderDetailResponse.toDomainModel(): OnlineOrderDetail {
    return OnlineOrderDetail(
        mapDataResponse.toDomain(),
        receiptButtonResponse.toDomain(),
        orderData.toDomain(),
        orderParameters.toDomain(),
        productDepartmentResponses,
        promoResponse.toDomainOnlineOrderPromoListResponse(),
        replacementsDataResponse.toDomain(),
        buyDataResponse.toDomain()
    )
}

fun OnlineOrderMapDataResponse.toDomain(): OnlineOrderMapData = OnlineOrderMapData(
    scales = scales.toDomain(), yandexKey = yandexKey, yandexUrl = yandexUrl
)

/**
 * Keeps size and order, copying each item's title and value; an empty list maps to an empty list.
 */
fun List<OnlineOrderScalesDataResponse>.toDomain(): List<OnlineOrderScalesData> = map {
    OnlineOrderScalesData(it.title, it.value)
}

fun List<OnlineOrderStatusesListResponse>.toDomainModelOnlineOrderStatusesListResponse(): List<OnlineOrderStatusesList> =
    map {
        OnlineOrderStatusesList(it.code, it.name)
    }

/**
 * A null element is not dropped but becomes an item with a null name, so the result has as many
 * items as the input; for example, a null followed by one named promo maps to two items.
 */
fun List<OnlineOrderPromoListResponse?>.toDomainOnlineOrderPromoListResponse(): List<OnlineOrderPromoList> =
    map {
        OnlineOrderPromoList(it?.name)
    }

/**
 * As with promos, a null element becomes a DiscountData whose name and sum are both null, so the
 * list length is unchanged.
 */
fun List<DiscountDataResponse?>.toDomainDiscountDataResponse(): List<DiscountData> = map {
    DiscountData(it?.name, it?.sum)
}

fun OnlineOrderReceiptButtonDataResponse.toDomain(): OnlineOrderReceiptButtonData =
    OnlineOrderReceiptButtonData(showFlag = showFlag)

/**
 * statusListResponse can be mapped without a null check because the adapter builds this object
 * only when status_list is present and not null.
 */
fun OnlineOrderDataResponse.toDomain(): OnlineOrderData = OnlineOrderData(
    deliveryCost = deliveryCost,
    operationType = operationType,
    orderDate = orderDate,
    status = status,
    statusText = statusText,
    statusCode = statusCode,
    statusList = statusListResponse.toDomainModelOnlineOrderStatusesListResponse(),
    statusDate = statusDate,
    changesTime = when (val date = changesTime) {
        // Null text and whitespace-only text both give null without calling the parser. Any other
        // text is parsed with a pattern of date, literal T, then time to the second, with no zone
        // part.
        null -> null
        else -> if (date.isBlank()) null else changesTime.toDateToMilliseconds("yyyy-MM-dd'T'HH:mm:ss")
    },
    comment = comment,
    buyMethod = buyMethod,
    gmName = gmName,
    gmAddress = gmAddress,
    addressFull = addressFull,
    plannedDate = plannedDate,
    omsOrderId = omsOrderId,
    pvzLatitude = pvzLatitude,
    pvzLongitude = pvzLongitude,
    serviceChargePrice = serviceChargePrice,
    nonReplaceability = nonReplaceability
)

fun OnlineOrderParametersResponse.toDomain(): OnlineOrderParameters = OnlineOrderParameters(
    productQuantity = productQuantity,
    costBeforeDiscount = costBeforeDiscount,
    totalDiscount = totalDiscount,
    bonusesRedeem = bonusesRedeem,
    baseBonusesRedeem = baseBonusesRedeem,
    promoBonusesRedeem = promoBonusesRedeem,
    bonusesReceive = bonusesReceive,
    costAfterDiscount = costAfterDiscount,
    chipsReceive = chipsReceive,
    chipsGive = chipsGive,
    benefit = benefit
)

fun OnlineOrderReplacementsDataResponse.toDomain(): OnlineOrderReplacementsData =
    OnlineOrderReplacementsData(
        method = method,
        name = name,
        phone = phone,
        phoneBackup = phoneBackup
    )

/**
 * Copies all six payment fields unchanged, one to one.
 */
fun OnlineOrderBuyDataResponse.toDomain(): OnlineOrderBuyData = OnlineOrderBuyData(
    code = code,
    name = name,
    status = status,
    statusCode = statusCode,
    cardNumberEnd = cardNumberEnd,
    paymentProvider = paymentProvider
)
