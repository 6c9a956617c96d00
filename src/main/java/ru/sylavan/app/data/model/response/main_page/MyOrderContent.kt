/*
 * Holds one order entry in the main-page orders block: its number, price, delivery day and
 * timeslot, status, empty-state texts and edit deadline.
 */
package ru.sylavan.app.data.model.response.main_page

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
    val assembledWithChanges: Boolean,
) {
    /**
     * Computed once, at construction, from statusCode. Because it is declared in the body, it is
     * left out of equals, hashCode, toString and componentN.
     */
    val orderStatus = OrderDetailStatus.getOrderDetailStatusByStatusCode(statusCode)

    /**
     * Works the same way, from deliveryType. copy builds a new instance, so it is recomputed from
     * the copied value.
     */
    val selectedReceivingMethod = SelectedReceivingMethod.getSelectedReceivingMethod(deliveryType)

}
