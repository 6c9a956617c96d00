/*
 * Decides whether the weight caption stays hidden. In ONLY_PICKER and LOADER it is always hidden.
 * In the three other states it shows only for an active product with a non-empty weightText.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

class IsTextViewWeightInvisibleLambda(
    private val data: ProductEntityWithBadgeCacheData,
    private val entity: ProductEntity
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when(data.pickerState) {
            PickerState.ADD_TO_CART_ICON,
            PickerState.QUANTITY_IN_CART_ICON,
            PickerState.ADD_TO_CART_BUTTON -> {
                // A null active counts as inactive. For example, active = null with weightText
                // "500 g" still returns true and hides the caption.
                !(entity.active == true && !entity.weightText.isNullOrEmpty())
            }
            PickerState.ONLY_PICKER,
            PickerState.LOADER -> true

        }
    }
}
