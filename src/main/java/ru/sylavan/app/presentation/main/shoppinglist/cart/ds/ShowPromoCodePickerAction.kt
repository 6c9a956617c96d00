package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS

class ShowPromoCodePickerAction(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // After the picker changes a promo code, the cart reloads its initial data and sends a new
        // screen-open event.
        PromoCodePickerBottomSheetDS.show(
            fmTag = cartFragment.childFragmentManager,
            needReloadData = ReloadInitialDataAction(cartFragment),
            screen = EcomScreen.CART.screenName,
        )
    }
}
