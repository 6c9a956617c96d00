package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReloadInitialDataAction(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The screen-open event is sent before the data reload starts.
        cartFragment.manuallyTrackScreenOpen()
        cartFragment.viewModel.getInitialData()
    }
}
