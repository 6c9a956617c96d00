/*
 * Forwards a callback to the home view model, which records the basket-changes dialog under one
 * fixed event string.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class BasketDialogTrackLambda(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.trackBasketChangesDialog("produc\u0435_info_ok")
    }
}
