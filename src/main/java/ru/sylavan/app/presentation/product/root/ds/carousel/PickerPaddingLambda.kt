/*
 * Picks the horizontal padding around the quantity picker: AppDimens.small for ADD_TO_CART_ICON
 * and QUANTITY_IN_CART_ICON, and AppDimens.large for the rest. The card adds this padding after
 * PickerModifierLambda's modifier.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

class PickerPaddingLambda(
    private val data: ProductEntityWithBadgeCacheData
) : () -> Dp {
    override fun invoke(): Dp {
        return when (data.pickerState) {
            PickerState.ADD_TO_CART_ICON,
            PickerState.QUANTITY_IN_CART_ICON -> AppDimens.small

            PickerState.ADD_TO_CART_BUTTON,
            PickerState.ONLY_PICKER,
            PickerState.LOADER -> AppDimens.large
        }
    }
}
