/*
 * Reports a quantity limit by showing a notification snackbar with the quantity validation text
 * and then tracking the order_product_limit event.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

// Adapter for Function0
class QuantityLimitAction(private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.notification(
                msgRes = R.string.validation_the_quantity_of_items
            )
        )
        fragment.viewModel.trackEvent("order_product_limit")
    }
}
