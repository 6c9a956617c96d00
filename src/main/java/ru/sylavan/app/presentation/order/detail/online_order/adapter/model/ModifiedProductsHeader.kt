/*
 * A products heading whose isSame matches another ModifiedProductsHeader only by isModified and
 * ignores productsCounter. Data class equality still uses both fields.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem

data class ModifiedProductsHeader(

    val isModified: Boolean,
    override val productsCounter: Int

) : ProductsHeader() {

    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is ModifiedProductsHeader) return false

        return this.isModified == other.isModified
    }
}
