/*
 * Reacts to a quantity change on a product card. It sends two analytics events and then passes the
 * changed product to the quantity picker controller.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/** Tracks quantity change analytics and notifies the quantity picker UI controller. */
internal class QuantityChangedHandler(
    private val fragment: TallaRioListFragmentDS
) : (ProductEntityWithBadgeCacheData, Boolean, Double?, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        changedProduct: ProductEntityWithBadgeCacheData,
        isAdded: Boolean,
        quantity: Double?,
        variant: ChangeQuantityVariant
    ) {
        // The add/remove flag feeds both tracking calls, and the quantity, which may be null, is
        // forwarded to the edit event unchanged.
        fragment.viewModel.trackProductAdd(isAdded)
        fragment.viewModel.trackQuantityEditEvent(changedProduct, isAdded, variant, quantity)
        fragment.viewModel.quantityPickerUIController.onPickerValueChange(changedProduct)
    }
}
