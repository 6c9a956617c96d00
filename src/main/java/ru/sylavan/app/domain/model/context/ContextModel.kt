/*
 * Holds the user's purchase context and derives flags from purchase_method: delivery, hypermarket,
 * online or offline, plus an optional mobile shop page looked up by store_id. Every derived
 * property is recomputed on each access from the constructor values, so nothing is cached.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.presentation.model.SelectedReceivingMethod

data class ContextModel(
    val purchase_method: Int,
    val store_id: Long,
    val pvz_id: String,
    val userUuid: String?,
    val deviceId: String?,
    val address: Address? = null,
    val imAvailable: Boolean
) {
    /**
     * Null unless the context is a hypermarket and store_id has an entry in mobileShopPages; for
     * example, a hypermarket context with store 5003 gives 52.
     */
    val mobileShopPageId: Int?
        get() = if (isMobileShopAvailable) mobileShopPages[store_id] else null

    val selectedReceivingMethod: SelectedReceivingMethod?
        get() = SelectedReceivingMethod.getSelectedReceivingMethod(purchase_method)

    val isDelivery: Boolean
        get() = purchase_method == SelectedReceivingMethod.DELIVERY.code

    val isHypermarket: Boolean
        get() = purchase_method == SelectedReceivingMethod.HYPERMARKET.code

    val isMobileShopAvailable: Boolean
        get() = isHypermarket && mobileShopPages.keys.contains(store_id)

    val isOfflineContext: Boolean
        get() = !isOnlineContext

    /**
     * Any code other than the hypermarket one, including a code with no matching receiving method,
     * counts as online.
     */
    val isOnlineContext: Boolean
        get() = purchase_method != SelectedReceivingMethod.HYPERMARKET.code

    companion object {
        // Store id -> mobile shop page id
        private val mobileShopPages = mapOf(
            5003L to 52,
            5017L to 53,
            5009L to 54,
            5024L to 55,
            5016L to 56,
            5011L to 57,
            5015L to 58,
            5004L to 59,
            5018L to 60,
            5012L to 61,
            5006L to 62,
            5001L to 63,
            5013L to 64,
            5005L to 65,
        )
    }
}
