/*
 * Maps a tapped action icon, identified by its drawable resource id, to the matching callback for
 * one captured product.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingListProduct

private class ProductActionHandler(
    private val onDeleteClick: OnProductClick,
    private val product: ShoppingListProduct,
    private val onCopyClick: OnProductClick
) : (Int) -> Unit {
    override fun invoke(resId: Int) {
        // Only the delete and copy icons react; any other resource id is ignored.
        when (resId) {
            R.drawable.ic_delete -> onDeleteClick(product)
            R.drawable.ic_copy -> onCopyClick(product)
        }
    }
}
