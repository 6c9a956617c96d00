/*
 * Names four contexts for managing replaceables. Checkout and Cart carry no data. The two
 * order-update cases pass their order id and item list up, so the base orderId and
 * nonReplaceableItemslist hold them.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest

sealed class ReplaceablesManagementScenario(
    val orderId: Int? = null,
    val nonReplaceableItemslist: List<NonReplaceableSettingsItemRequest>? = null
) {
    object Checkout : ReplaceablesManagementScenario()

    object Cart : ReplaceablesManagementScenario()

    data class UpdateOrderDetails(val orderID: Int?, val list: List<NonReplaceableSettingsItemRequest>?) :
        ReplaceablesManagementScenario(orderID, list)

    data class UpdateOrderProducts(val orderID: Int?, val list: List<NonReplaceableSettingsItemRequest>?) :
        ReplaceablesManagementScenario(orderID, list)
}
