/*
 * Adapts a QuantityPickerUIController's showPicker into a two-argument callback, passing the
 * product-with-badge data and the boolean through unchanged.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

class QuantityPickerReference(
    private val receiver: QuantityPickerUIController<ProductEntityWithBadgeCacheData>
) : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(data: ProductEntityWithBadgeCacheData, flag: Boolean) {
        receiver.showPicker(data, flag)
    }

}
