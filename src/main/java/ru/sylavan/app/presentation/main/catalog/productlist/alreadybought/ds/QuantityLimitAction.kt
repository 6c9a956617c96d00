/*
 * Shows a notification snackbar with the quantity validation message, then tracks the
 * order_product_limit event, both through the fragment's view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

class QuantityLimitAction(
    private val fragment: AlreadyBoughtFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items)
        )
        fragment.viewModel.trackEvent("order_product_limit")
    }
}
