/*
 * Handles a quantity change on a product card. It records the add event and the quantity edit
 * event, then passes the changed product to the quantity picker controller.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class QuantityChangeHandler(@JvmField val fragment: AlreadyBoughtFragmentDS) :
    (ProductEntityWithBadgeCacheData, Boolean, Double?, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        changedProduct: ProductEntityWithBadgeCacheData,
        isAdded: Boolean,
        quantity: Double?,
        variant: ChangeQuantityVariant,
    ) {
        // Tracking runs before the picker update. A null quantity is passed through to the edit
        // event unchanged.
        fragment.viewModel.trackProductAdd(isAdded)
        fragment.viewModel.trackQuantityEditEvent(
            changedProduct,
            isAdded,
            variant,
            quantity,
        )
        fragment.viewModel.quantityPickerUIController.onPickerValueChange(changedProduct)
    }
}
