/*
 * Adapts a two-argument callback to the quantity picker controller, passing the product and
 * whether it is being edited straight to showPicker.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

class QuantityPickerAdapter(
    private val receiver: QuantityPickerUIController<ProductEntityWithBadgeCacheData>
) : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(product: ProductEntityWithBadgeCacheData, isBeingEdited: Boolean) {
        receiver.showPicker(product, isBeingEdited)
    }
}
