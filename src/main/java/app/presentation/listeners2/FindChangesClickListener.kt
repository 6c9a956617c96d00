/*
 * Forwards a click to the AddToCartButton listener's find-changes callback with the product bound
 * at construction; nothing happens when the button has no listener.
 */
package app.presentation.listeners2

import android.view.View
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.custom.view.AddToCartButton

class FindChangesClickListener(
    private val product: LocalProduct,
    private val button: AddToCartButton,
) : View.OnClickListener {
        override fun onClick(v: View) {
                      this@FindChangesClickListener.button.listener?.onItemFindChangesClicked(
                                       this@FindChangesClickListener.product)
        }
}
