/*
 * Groups purchase methods, the current and saved addresses, saved stores, a delivery cost and the
 * chosen receiving method code into one value, with EMPTY as a blank instance.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

data class LkContext(
    val purchaseMethods: List<PurchaseMethods>,
    var address: Address?,
    val saved_addresses: List<Address>,
    val savedStore: SavedStore,
    val pvzSaved: SavedStore?,
    val deliveryCost: Long?,
    val selectedPurchaseMethod: Int
) {

    companion object {
        /**
         * EMPTY selects the HYPERMARKET code by default.
         */
        val EMPTY = LkContext(
            emptyList(),
            null,
            emptyList(),
            SavedStore("", "", ""),
            null,
            null,
            SelectedReceivingMethod.HYPERMARKET.code
        )
    }
}
