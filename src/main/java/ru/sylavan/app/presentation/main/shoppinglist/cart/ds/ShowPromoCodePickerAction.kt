/*
 * Opens the promo code picker sheet tagged with the cart screen name; when the sheet closes, the
 * cart tracks a screen open and reloads its initial data.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS

class ShowPromoCodePickerAction(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        PromoCodePickerBottomSheetDS.show(
            fm = cartFragment.childFragmentManager,
            onBSClosed = ReloadInitialDataAction(cartFragment),
            screenNameFromOpened = EcomScreen.CART.screenName,
        )
    }
}
