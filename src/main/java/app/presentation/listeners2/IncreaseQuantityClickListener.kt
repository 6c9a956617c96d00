/*
 * Plus-button handler: it raises the product quantity and reports it as a CHANGE_PLUS edit, with
 * the original quantity as the previous value, then checks the result against maxQuantity.
 */
package app.presentation.listeners2

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.custom.view.AddToCartButton

class IncreaseQuantityClickListener(
    private val product: LocalProduct,
    private val button: AddToCartButton,
) : View.OnClickListener {
        override fun onClick(v: View) {
            product.increase().also { product ->
            this@IncreaseQuantityClickListener.button.listener?.onQuantityEdited(
                product,
                true,
                this@IncreaseQuantityClickListener.product.quantity,
                ChangeQuantityVariant.CHANGE_PLUS,
            )
            // новое количество превысило допустимый максимум
            if (product.quantity > product.maxQuantity ?: return) {
                button.listener?.productLimitEventListener()
            }
        }
    }
}
