/*
 * Turns a remove click on a cart row into a cart-change callback that deletes the item the holder
 * currently shows.
 */
package cartadapter

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.LocalProductDelegate2

internal class RemoveItemClickListener(
    private val delegate: LocalProductDelegate2,
    private val holder: LocalProductDelegate2.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val product = holder.item
        // Arguments are positional: the item, the DELETE action, false, the item's full current
        // quantity and FIRST_REMOVE, in the order the callback takes them.
        delegate.onCartItemsChanged.invoke(
            product,
            CartItemAction.DELETE,
            false,
            product.quantity,
            ChangeQuantityVariant.FIRST_REMOVE,
        )
    }
}
