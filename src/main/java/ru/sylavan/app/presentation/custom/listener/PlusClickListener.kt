/*
 * The plus button reports the product's increased copy as a plus change and then compares it with
 * the maximum. The limit event fires only after that report has already been sent.
 */
package ru.sylavan.app.presentation.custom.listener

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.custom.view.AddToCartButtonSmall

/**
 * Plus of [AddToCartButtonSmall]: one step more; past the product's maximum the limit event fires.
 */
class PlusClickListener(
    private val button: AddToCartButtonSmall,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val product = button.product.invoke() ?: return
        product.increase().also { localProductUpdate ->
            button.listener?.onQuantityEdited(
                localProductUpdate,
                true,
                product.quantity,
                ChangeQuantityVariant.CHANGE_PLUS,
            )
            // With a null maxQuantity the method returns early, so there is no limit check. With a
            // maximum of 5 and a new quantity of 6, the event fires.
            if (localProductUpdate.quantity > (localProductUpdate.maxQuantity ?: return)) {
                button.listener?.productLimitEventListener()
            }
        }
    }
}
