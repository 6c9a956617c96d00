/*
 * Describes the two ways an order is received, each with a name string, two icon drawables and a
 * one-letter code. The companion lookup turns a stored code back into one of these values.
 */
package ru.sylavan.app.presentation.order.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.sylavan.app.R

enum class OrderDetailBuyMethod(
    @StringRes val buyMethodName: Int,
    @DrawableRes val buyMethodIconTransparent: Int,
    @DrawableRes val buyMethodIconGreyLittle: Int,
    val code: String
) {
    DELIVERY(
        buyMethodName = R.string.delivery,
        buyMethodIconTransparent = R.drawable.ic_delivery_car,
        buyMethodIconGreyLittle = R.drawable.ic_deliveri_grey_little_square,
        code = "D"
    ),
    PICKUP(
        buyMethodName = R.string.pickup,
        buyMethodIconTransparent = R.drawable.ic_pickup,
        buyMethodIconGreyLittle = R.drawable.ic_pickup_grey_little_square,
        code = "S"
    );

    companion object {

        /**
         * Only "D" matches DELIVERY; any other string, such as lowercase "d", falls back to
         * PICKUP, so an unknown code is never rejected.
         */
        fun getOrderDetailBuyMethodByCode(code: String): OrderDetailBuyMethod {
            return if (code == DELIVERY.code) {
                DELIVERY
            } else {
                PICKUP
            }
        }
    }
}
