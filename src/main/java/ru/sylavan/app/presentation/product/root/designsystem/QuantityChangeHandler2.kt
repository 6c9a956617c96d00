/*
 * Reacts to a quantity change in the product carousel. It logs the edit with its change variant
 * and analytics, then hands the changed product to the carousel's quantity picker controller.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams

class QuantityChangeHandler2(
    private val fragment: ProductFragmentDS
) : Function5<ProductEntityWithBadgeCacheData, Boolean, EcommerceProductParams, ChangeQuantityVariant, AnalyticsParams2, Unit> {
    override fun invoke(
        changedProduct: ProductEntityWithBadgeCacheData,
        isIncrement: Boolean,
        productParams: EcommerceProductParams,
        changeQuantityVariant: ChangeQuantityVariant,
        analyticsParams: AnalyticsParams2
    ) {
        fragment.viewModel.trackQuantityEditEvent(changedProduct, changeQuantityVariant, analyticsParams)
        // Only changedProduct reaches the controller, so any new quantity it applies has to come
        // from that object.
        fragment.viewModel.carouselQuantityPickerUIController.onPickerValueChange(changedProduct)
    }
}
