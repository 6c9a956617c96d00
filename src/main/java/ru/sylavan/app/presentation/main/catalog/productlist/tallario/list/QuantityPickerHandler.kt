/*
 * Opens the quantity picker for a product by forwarding the product and its editing flag to the
 * shared QuantityPickerUIController.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

// Adapter for Function2
class QuantityPickerHandler(private val controller: QuantityPickerUIController<ProductEntityWithBadgeCacheData>) :
    Function2<ProductEntityWithBadgeCacheData, Boolean, Unit> {
    /**
     * The Boolean is passed through unchanged as isBeingEdited.
     */
    override fun invoke(product: ProductEntityWithBadgeCacheData, isBeingEdited: Boolean) {
        // The product with its badge cache data is passed as modelTriggeredEvent, so the
        // controller receives the item the picker was opened for.
        controller.showPicker(modelTriggeredEvent = product, isBeingEdited = isBeingEdited)
    }
}
