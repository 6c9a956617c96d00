/*
 * On a tap, the listener takes the current product from the button and asks it for an increased
 * copy. It reports that copy to the listener as a first add, with the old quantity, writes the new
 * quantity into the field and then switches the button to its counter.
 */
package ru.sylavan.app.presentation.custom.listener

import android.view.View
import ru.sylavan.app.databinding.AddingToCartSmallBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.custom.view.AddToCartButtonSmall

/**
 * Add button of [AddToCartButtonSmall]: the product's first add, then the counter with the new
 * quantity.
 */
class AddToCartClickListener(
    private val button: AddToCartButtonSmall,
    private val binding: AddingToCartSmallBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no product, nothing happens: nothing is reported and the counter stays hidden.
        val product = button.product.invoke() ?: return
        product.increase().also { localProductUpdate ->
            button.listener?.onQuantityEdited(
                localProductUpdate = localProductUpdate,
                isUpdating = true,
                prevQuantity = product.quantity,
                changeQuantitySource = ChangeQuantityVariant.FIRST_ADD,
            )
            binding.count.setText(localProductUpdate.userFriendlyQuantity)
        }
        button.showCounter()
    }
}
