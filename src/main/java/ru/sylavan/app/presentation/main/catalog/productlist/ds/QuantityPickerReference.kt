/*
 * Adapts the quantity picker callback to a QuantityPickerUIController, forwarding the product with
 * its badge cache data and the deal flag unchanged to showPicker.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

internal class QuantityPickerReference(
    private val controller: QuantityPickerUIController<ProductEntityWithBadgeCacheData>,
) : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(data: ProductEntityWithBadgeCacheData, isDeal: Boolean) {
        controller.showPicker(data, isDeal)
    }
}
