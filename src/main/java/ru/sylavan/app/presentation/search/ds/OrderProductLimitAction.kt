/*
 * Callback for when a product reaches its quantity limit: it first logs an analytics event, then
 * shows a notification snackbar through the fragment's view model.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.R

/** Реакция на лимит количества товара: событие аналитики и снэкбар. */
internal class OrderProductLimitAction(
    private val fragment: SearchFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackSearchEvent("order_product_limit")
        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items)
        )
    }
}
