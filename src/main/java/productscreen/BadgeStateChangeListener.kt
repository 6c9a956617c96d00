/*
 * A singleton two-argument callback over badge cache data and a flag whose invocation has no
 * effect.
 */
package productscreen

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

public object BadgeStateChangeListener : Function2<ProductEntityWithBadgeCacheData, Boolean, Unit> {
    public override fun invoke(data: ProductEntityWithBadgeCacheData, flag: Boolean) {
    }
}
