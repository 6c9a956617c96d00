/*
 * Routes each OnlineProduct to the product delegate; the full list and position are ignored, so
 * the match depends only on the item's type.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

object ProductPredicate : (OnlineOrderItem, List<OnlineOrderItem>, Int) -> Boolean {
    override fun invoke(
        item: OnlineOrderItem,
        items: List<OnlineOrderItem>,
        position: Int,
    ): Boolean = item is OnlineProduct
}
