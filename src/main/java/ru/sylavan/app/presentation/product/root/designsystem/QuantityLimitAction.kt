/*
 * Builds the action that runs when the quantity limit is hit: the view model shows a notification
 * snackbar, then reports an order_product_limit event.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

private typealias QuantityLimitListener = () -> Unit

@JvmSynthetic
internal fun QuantityLimitAction(fragment: ProductFragmentDS): QuantityLimitListener {
    return {
        fragment.viewModel.apply {
            showSnackbar(CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items))
            trackBaseProductEvent("order_product_limit")
        }
    }
}
