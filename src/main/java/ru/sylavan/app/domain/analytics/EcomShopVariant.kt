/*
 * Pairs each receiving-method code from SelectedReceivingMethod with a Russian display name used
 * as an analytics label.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.presentation.model.SelectedReceivingMethod

enum class EcomShopVariant(val code: Int, val shopVariantName: String) {
    HYPERMARKET(SelectedReceivingMethod.HYPERMARKET.code, "Гипермаркет (оффлайн)"),
    DELIVERY(SelectedReceivingMethod.DELIVERY.code, "Доставка"),
    PICK_UP(SelectedReceivingMethod.PICK_UP.code, "Самовывоз");

    companion object {
        /**
         * Looks up the name by code; a code no entry carries yields an empty string, not null.
         */
        fun Int.getShopVariantName(): String = when (this) {
            HYPERMARKET.code -> HYPERMARKET.shopVariantName
            DELIVERY.code -> DELIVERY.shopVariantName
            PICK_UP.code -> PICK_UP.shopVariantName
            else -> ""
        }
    }
}
