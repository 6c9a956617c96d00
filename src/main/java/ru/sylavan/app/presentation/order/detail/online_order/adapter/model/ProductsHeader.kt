/*
 * Base for online order list headers that carry a product count; content comparison relies on the
 * subclass's `equals`.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem

abstract class ProductsHeader: OnlineOrderItem {

    abstract val productsCounter: Int

    override fun isContentSame(other: AsyncListItem): Boolean {
        return this == other
    }

}
