/*
 * Order summary. Two derived fields are computed once, at construction, from statusCode and
 * deliveryType.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus

data class MyOrderContent(
    val id: Int,
    val number: String,
    val price: Int?,
    val delivered: String?,
    val deliveryDay: String,
    val timeslotFrom: String?,
    val timeslotTo: String?,
    val deliveryType: Int,
    val status: String,
    val statusCode: Int,
    val description: String,
    val counter: Int,
    val emptyTitle: String,
    val emptyDescription: String,
    val endOfEditTime: Long,

    ) {
    /**
     * As a body property it is left out of equals and toString, and copy() recomputes it.
     */
    val orderStatus = OrderDetailStatus.getOrderDetailStatusByStatusCode(statusCode)
    /**
     * The type is nullable, so some deliveryType values give no method.
     */
    val selectedReceivingMethod: SelectedReceivingMethod? =
        SelectedReceivingMethod.getSelectedReceivingMethod(deliveryType)
}
