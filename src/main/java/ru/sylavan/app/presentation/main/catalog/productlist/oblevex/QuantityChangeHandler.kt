/*
 * Handles a quantity change on a product card. It makes two tracking calls on the view model, then
 * passes the changed product to the quantity picker controller.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal class QuantityChangeHandler(
    private val fragment: OblevexFragmentDS
) : Function4<ProductEntityWithBadgeCacheData, @ParameterName(name = "added") Boolean, @ParameterName(name = "price") Double?, @ParameterName(name = "variant") ChangeQuantityVariant, Unit> {
    override fun invoke(
        product: ProductEntityWithBadgeCacheData,
        isIncrease: Boolean,
        oldQuantity: Double?,
        variant: ChangeQuantityVariant
    ) {
        // The third argument is forwarded as oldQuantity. The picker update runs only after both
        // tracking calls.
        fragment.viewModel.trackProductAdd(isIncrease = isIncrease)
        fragment.viewModel.trackQuantityEditEvent(product = product, isIncrease = isIncrease, changedQuantityVariant = variant, oldQuantity = oldQuantity)
        fragment.viewModel.quantityPickerUIController.onPickerValueChange(changedModel = product)
    }
}
