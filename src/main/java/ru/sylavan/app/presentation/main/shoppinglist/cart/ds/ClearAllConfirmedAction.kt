package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Подтверждение очистки корзины. */
class ClearAllConfirmedAction(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Order matters: both analytics events are sent before the view model clears the cart, so they
     * fire even if clearing changes state.
     */
    override fun invoke() {
        cartFragment.viewModel.trackClearDone()
        cartFragment.viewModel.trackClearCartDialogEvent("order_clear_cart")
        cartFragment.viewModel.onClearAllDone()
    }
}
