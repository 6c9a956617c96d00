/*
 * Function object that takes a product with badge data, a flag, a quantity and a change variant,
 * ignores all four and returns Unit.
 */
package app.product.compose

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal object ChangeQuantityNoOp : (
    ProductEntityWithBadgeCacheData,
    Boolean,
    Double,
    ChangeQuantityVariant
) -> Unit {
    override fun invoke(
        product: ProductEntityWithBadgeCacheData,
        flag: Boolean,
        quantity: Double, variant: ChangeQuantityVariant
    ) = Unit
}
