package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

class PickerShowReference(
    private val quantityPickerUIController: QuantityPickerUIController<ProductEntityWithBadgeCacheData>
) : Function2<ProductEntityWithBadgeCacheData, Boolean, Unit> {
    /**
     * Forwards both arguments unchanged to the picker controller.
     */
    override fun invoke(p1: ProductEntityWithBadgeCacheData, p2: Boolean) {
        quantityPickerUIController.showPicker(p1, p2)
    }
}
