/*
 * Maps a product's picker state to whether its price may be shown. The carousel card wraps this in
 * derivedStateOf and also requires the product to be active.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

class IsPriceVisibleLambda(
    private val data: ProductEntityWithBadgeCacheData
) : () -> Boolean {
    override fun invoke(): Boolean {
        // There is no else branch, so a new PickerState value fails to compile here until it is
        // placed in one of the two groups.
        return when (data.pickerState) {
            PickerState.ADD_TO_CART_ICON,
            PickerState.QUANTITY_IN_CART_ICON,
            PickerState.ADD_TO_CART_BUTTON -> true
            PickerState.ONLY_PICKER,
            PickerState.LOADER -> false
        }
    }
}
