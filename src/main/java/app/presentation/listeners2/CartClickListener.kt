/*
 * One click listener serves two cart actions, chosen by variant. With 0 it adds a product for the
 * first time through an AddToCartButton's listener. With any other value it opens a cart item
 * through its delegate. The untyped first and second arguments must match the variant, or the
 * casts throw ClassCastException on click.
 */
package app.presentation.listeners2

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.LocalProductDelegate2

class CartClickListener(
    private val variant: Int,
    private val first: Any,
    private val second: Any,
    ) : View.OnClickListener {
    override fun onClick(v: View) {
        when(variant) {
            // 0 — первое добавление товара в корзину, иначе — клик по товару в списке
            0 -> {
                val localProduct = (first as LocalProduct)
                val addToCartButton = (second as AddToCartButton)
                // prevQuantity is read from localProduct, the receiver of increase(), not from the
                // increased result passed as localProductUpdate.
                localProduct.increase().also { localProductUpdate ->
                    addToCartButton.listener?.onQuantityEdited(
                        localProductUpdate = localProductUpdate,
                        isUpdating = true,
                        changeQuantitySource = ChangeQuantityVariant.FIRST_ADD,
                        prevQuantity = localProduct.quantity,
                    )
                }
            }
            else -> {
                val delegate = (first as LocalProductDelegate2)
                val viewHolder = (second as LocalProductDelegate2.ViewHolder)
                 // The holder's item is read at click time, so a rebound holder reports the item
                 // it currently shows.
                 delegate.cakeTitleOnClickListener.invoke(
                           viewHolder.item,
                 )
            }
        }
    }
}
