/*
 * Holds one online order's cost, status, dates, pickup point, payment method and replaceability
 * fields as an immutable value. Only statusCode, statusList, buyMethod and omsOrderId are
 * non-null, and OnlineOrderDetail turns statusCode and buyMethod into its status and buyMethod.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.NonReplaceableData

data class OnlineOrderData(
    val deliveryCost: Int?,
    val operationType: String?,
    val orderDate: String?,
    val status: String?,
    val statusText: String?,
    val statusCode: Int,
    val statusList: List<OnlineOrderStatusesList>,
    val statusDate: String?,
    val changesTime: Long?,
    val comment: String?,
    val buyMethod: String,
    val gmName: String?,
    val gmAddress: String?,
    val addressFull: String?,
    val plannedDate: String?,
    val omsOrderId: Int,
    val pvzLatitude: String?,
    val pvzLongitude: String?,
    val serviceChargePrice: Int?,
    val nonReplaceability: NonReplaceableData?
)
