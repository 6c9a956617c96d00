/*
 * Decides which list items the original products header delegate handles: any
 * OriginalProductsHeader, whatever the full list or the item's position.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OriginalProductsHeader

object OriginalProductsHeaderPredicate : (OnlineOrderItem, List<OnlineOrderItem>, Int) -> Boolean {
    override fun invoke(
        item: OnlineOrderItem,
        items: List<OnlineOrderItem>,
        position: Int,
    ): Boolean = item is OriginalProductsHeader
}
