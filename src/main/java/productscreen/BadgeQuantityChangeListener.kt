/*
 * A singleton four-argument callback taking badge cache data, a flag, a quantity and a change
 * variant; invoking it has no effect.
 */
package productscreen

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

public object BadgeQuantityChangeListener : Function4<ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant, Unit> {
    public override fun invoke(data: ProductEntityWithBadgeCacheData, flag: Boolean, quantity: Double, variant: ChangeQuantityVariant) {
    }
}
