/*
 * Builds the quantity-change interceptor. It reports the quantity edit with its change variant,
 * then passes the changed product to the view model's quantity picker controller, ignoring the
 * Boolean and Double? arguments.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

private typealias QuantityInterceptor = (ProductEntityWithBadgeCacheData, Boolean, Double?, ChangeQuantityVariant) -> Unit

@JvmSynthetic
internal fun QuantityChangeHandler(fragment: ProductFragmentDS): QuantityInterceptor = { changedProduct, _, _, changeVariant ->
    fragment.viewModel.trackDetailedProductQuantityEditEvent(changedProduct, changeVariant)
    fragment.viewModel.quantityPickerUIController.onPickerValueChange(changedProduct)
}
