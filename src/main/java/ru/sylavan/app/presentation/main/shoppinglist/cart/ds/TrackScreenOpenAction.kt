package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Sends the screen-open event by hand; used when the clear-cart sheet opens.
 */
class TrackScreenOpenAction(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        cartFragment.manuallyTrackScreenOpen()
    }
}
