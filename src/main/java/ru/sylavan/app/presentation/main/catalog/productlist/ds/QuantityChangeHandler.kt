/*
 * Reacts to a quantity change on a product card. It sends two analytics events and then passes the
 * changed product to the view model's quantity picker controller.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class QuantityChangeHandler(
    private val productListFragment: ProductListFragmentDS,
) : (ProductEntityWithBadgeCacheData, Boolean, Double?, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        changedProduct: ProductEntityWithBadgeCacheData,
        isIncrement: Boolean,
        eventQuantity: Double?,
        variant: ChangeQuantityVariant,
    ) {
        productListFragment.viewModel.trackProductAdd(isIncrement)

        // eventQuantity is forwarded as the old quantity and may be null.
        productListFragment.viewModel.trackQuantityEditEvent(
            product = changedProduct,
            isIncrease = isIncrement,
            changedQuantityVariant = variant,
            oldQuantity = eventQuantity,
        )

        // The picker update comes last, after both events have been tracked.
        productListFragment.viewModel.quantityPickerUIController.onPickerValueChange(changedProduct)
    }
}
