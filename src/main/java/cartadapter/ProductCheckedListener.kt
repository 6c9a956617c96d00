/*
 * Reports a checkbox change on a shopping-list row to the delegate's
 * onCheckedStateChangedListener, along with the item and the new checked state.
 */
package cartadapter

import ru.sylavan.app.domain.model.ShoppingListProduct
import android.widget.CompoundButton
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductFromListDelegate

internal class ProductCheckedListener(
    private val delegate: ProductFromListDelegate,
    private val item: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The Any item is cast on every change, so an item that is not a ShoppingListProduct
        // throws here.
        delegate.onCheckedStateChangedListener.invoke(item as ShoppingListProduct, isChecked)
    }
}
