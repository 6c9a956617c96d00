/*
 * Dispatches a menu choice for one product, using drawable resource ids as action keys: the copy
 * icon id calls onCopy and the delete icon id calls onDelete.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingListProduct

private class ProductMenuActionHandler(
    private val onCopy: (ShoppingListProduct) -> Unit,
    private val onDelete: (ShoppingListProduct) -> Unit,
    private val product: ShoppingListProduct
) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        // Any other id falls through the when and is ignored.
        when (id) {
            R.drawable.ic_copy -> onCopy(product)
            R.drawable.ic_delete -> onDelete(product)
        }
    }
}
