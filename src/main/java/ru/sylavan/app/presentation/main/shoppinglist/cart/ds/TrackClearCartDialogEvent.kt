package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Аналитика событий диалога очистки корзины. */
class TrackClearCartDialogEvent(private val cartFragment: CartFragmentDS) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Forwards the dialog's event name unchanged to the view model.
     */
    override fun invoke(event: String) {
        cartFragment.viewModel.trackClearCartDialogEvent(event)
    }
}
