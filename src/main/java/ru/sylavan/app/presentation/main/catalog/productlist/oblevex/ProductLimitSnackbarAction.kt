/*
 * Reacts to a product quantity limit by showing a notification snackbar with the quantity
 * validation message, then tracking an order_product_limit event.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

class ProductLimitSnackbarAction(
    private val fragment: OblevexFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel
            .showSnackbar(
                CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items)
            )
        fragment.viewModel.trackEvent("order_product_limit")
    }

}
