package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Repeats the screen-open analytics event each time it is invoked.
 */
class TrackScreenOpenOnResumeAction(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        cartFragment.manuallyTrackScreenOpen()
    }
}
