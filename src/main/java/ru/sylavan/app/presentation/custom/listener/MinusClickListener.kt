package ru.sylavan.app.presentation.custom.listener

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.custom.view.AddToCartButtonSmall

/**
 * Minus of [AddToCartButtonSmall]: one step less; below the smallest quantity the item is deleted
 * and the add button returns.
 */
class MinusClickListener(
    private val button: AddToCartButtonSmall,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val product = button.product.invoke() ?: return
        product.decrease()?.also { localProductUpdate ->
            button.listener?.onQuantityEdited(
                localProductUpdate,
                false,
                product.quantity,
                ChangeQuantityVariant.CHANGE_MINUS,
            )
        } ?: run {
            button.listener?.onItemDeleted(product.copy(quantity = 0.0), product.quantity, ChangeQuantityVariant.FIRST_REMOVE)
            button.showAddToCartButton()
        }
    }
}
