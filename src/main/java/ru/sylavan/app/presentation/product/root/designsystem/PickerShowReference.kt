/*
 * Adapts the quantity picker controller's showPicker call to a plain two-argument function, so a
 * caller can open the picker for a product without holding the controller.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

class PickerShowReference(
    private val quantityPickerUIController: QuantityPickerUIController<ProductEntityWithBadgeCacheData>
) : Function2<ProductEntityWithBadgeCacheData, Boolean, Unit> {
    override fun invoke(product: ProductEntityWithBadgeCacheData, isBeingEdited: Boolean) {
        quantityPickerUIController.showPicker(product, isBeingEdited)
    }
}
