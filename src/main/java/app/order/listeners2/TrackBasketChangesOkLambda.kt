/*
 * When invoked, reports the OK action of the basket changes dialog to the order view model as a
 * fixed event key.
 */
package app.order.listeners2

import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

class TrackBasketChangesOkLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.viewModel.trackBasketChangesDialog(
            "produc\u0435_info_ok"
        )
    }
}
