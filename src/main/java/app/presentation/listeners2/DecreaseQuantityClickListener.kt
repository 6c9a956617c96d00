/*
 * Minus-button handler: it lowers the product quantity and reports the new quantity as a
 * CHANGE_MINUS edit, or reports a FIRST_REMOVE deletion when decrease() gives null.
 */
package app.presentation.listeners2

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.custom.view.AddToCartButton

class DecreaseQuantityClickListener(
    private val product: LocalProduct,
    private val button: AddToCartButton,
) : View.OnClickListener {
        override fun onClick(v: View) {
            // The lambda parameter shadows product, so both branches reach the original product
            // and its quantity through the qualified this; that value is sent as the previous
            // quantity.
            product.decrease()?.also { product ->
            this@DecreaseQuantityClickListener.button.listener?.onQuantityEdited(
                product,
                false,
                this@DecreaseQuantityClickListener.product.quantity,
                 ChangeQuantityVariant.CHANGE_MINUS,
            )
        } ?: this@DecreaseQuantityClickListener.button.listener?.onItemDeleted(
            this@DecreaseQuantityClickListener.product.copy(quantity = 0.0), // если null, значит товар удаляем из корзины - сброс количества до нуля
            this@DecreaseQuantityClickListener.product.quantity,
            ChangeQuantityVariant.FIRST_REMOVE,
        )
    }
}
