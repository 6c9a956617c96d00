/*
 * A suspend error handler that records a manual open of the empty-cart stub screen only for a
 * checkout tracking error; any other AppError is ignored.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import app.deeplink.AppError
import ru.sylavan.app.domain.analytics.EcomScreen

internal class CartEmptyScreenTrackingCoroutine(private val fragment: CartFragmentDS) : suspend (AppError) -> Unit {
    override suspend fun invoke(error: AppError) {
        if (error is AppError.TrackingError.CheckoutTrackingError) {
            fragment.manuallyTrackScreenOpen(EcomScreen.STUB_EMPTY_CART)
        }
    }
}
