/*
 * Gives each receiving method a numeric code and two drawable icons. Codes are turned back into
 * constants through the companion lookup.
 */
package ru.sylavan.app.presentation.model

import androidx.annotation.DrawableRes
import ru.sylavan.app.R

enum class SelectedReceivingMethod(
    val code: Int,
    @DrawableRes
    val buyMethodIconTransparent: Int,
    @DrawableRes
    val pickerIcon: Int,
) {
    HYPERMARKET(
        code = 1,
        buyMethodIconTransparent = R.drawable.ic_hypermarket_little,
        pickerIcon = R.drawable.ic_add_to_shopping_list_button,
    ),

    DELIVERY(
        code = 2,
        buyMethodIconTransparent = R.drawable.ic_delivery_car,
        pickerIcon = R.drawable.ic_online_store,
    ),

    /**
     * Uses the same picker icon as DELIVERY, so only the transparent buy-method icon tells them
     * apart.
     */
    PICK_UP(
        code = 3,
        buyMethodIconTransparent = R.drawable.ic_pickup,
        pickerIcon = R.drawable.ic_online_store,
    );

    companion object {

        /**
         * Compares the code with each constant's code field. Any other value, such as 0 or 4,
         * returns null, so callers must handle a missing method.
         */
        fun getSelectedReceivingMethod(code: Int): SelectedReceivingMethod? {
            return when (code) {
                HYPERMARKET.code -> HYPERMARKET
                DELIVERY.code -> DELIVERY
                PICK_UP.code -> PICK_UP
                else -> null
            }
        }
    }
}
