/*
 * Function object with five parameters: a product with badge data, a flag, ecommerce product
 * parameters, a quantity change variant and analytics parameters. Its body ignores every argument
 * and returns Unit, so calling it has no effect.
 */
package app.product.compose

import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams

internal object ProductQuantityNoOp : (
    ProductEntityWithBadgeCacheData,
    Boolean,
    EcommerceProductParams,
    ChangeQuantityVariant,
    AnalyticsParams2
) -> Unit {
    override fun invoke(
        product: ProductEntityWithBadgeCacheData,
        flag: Boolean, productParams: EcommerceProductParams,
        variant: ChangeQuantityVariant,
        analyticsParams: AnalyticsParams2
    ) = Unit
}
