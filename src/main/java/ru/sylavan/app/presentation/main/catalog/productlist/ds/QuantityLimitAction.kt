/*
 * Reacts to reaching the quantity limit by showing the limit notification snackbar and then
 * tracking order_product_limit on the view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonSideEffect

internal class QuantityLimitAction(
    private val fragment: ProductListFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.notification(ru.sylavan.app.R.string.validation_the_quantity_of_items))
        fragment.viewModel.trackEvent("order_product_limit")
    }
}
