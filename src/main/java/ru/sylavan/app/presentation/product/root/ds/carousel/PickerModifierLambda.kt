/*
 * Chooses the quantity picker's base modifier from the picker state. ADD_TO_CART_ICON and
 * QUANTITY_IN_CART_ICON get a bare Modifier, so no size is imposed. Every other state gets the
 * passed modifier, which the card supplies as its cell-width modifier.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

class PickerModifierLambda(
    private val data: ProductEntityWithBadgeCacheData,
    private val modifier: Modifier
): () -> Modifier {
    override fun invoke(): Modifier {
        return  when(data.pickerState) {
            PickerState.ADD_TO_CART_ICON,
            PickerState.QUANTITY_IN_CART_ICON -> Modifier
            PickerState.ADD_TO_CART_BUTTON -> modifier

            PickerState.ONLY_PICKER,
            PickerState.LOADER -> modifier
        }
    }
}
