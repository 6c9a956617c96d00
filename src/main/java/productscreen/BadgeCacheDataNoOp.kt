/*
 * Provides one shared callback taking an index, badge cache data and a float that ignores every
 * call.
 */
package productscreen

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class BadgeCacheDataNoOp : (Int, ProductEntityWithBadgeCacheData, Float) -> Unit {

    override fun invoke(index: Int, data: ProductEntityWithBadgeCacheData, value: Float) {}

    companion object {
        val INSTANCE = BadgeCacheDataNoOp()
    }
}
