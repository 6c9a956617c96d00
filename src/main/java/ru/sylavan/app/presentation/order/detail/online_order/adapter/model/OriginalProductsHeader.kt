/*
 * A products heading for the original order.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem

data class OriginalProductsHeader(

    val isReadyToBeChanged: Boolean,

    val omsOrderId: Int,

    override val productsCounter: Int

) : ProductsHeader() {

    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is OriginalProductsHeader) return false

        // Any two OriginalProductsHeader items count as the same item, so omsOrderId and the other
        // fields never affect identity.
        return true
    }
}
