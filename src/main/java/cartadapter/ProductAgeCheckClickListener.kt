/*
 * Handles a row click by building a DeleteProductAction for the item, then sending it through the
 * holder's age-restriction check, which is given the item's short product.
 */
package cartadapter

import android.view.View
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductFromListDelegate

internal class ProductAgeCheckClickListener(
    private val holder: ProductFromListDelegate.ViewHolder,
    private val item: Any,
    private val delegate: ProductFromListDelegate,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // item is typed Any and cast inside this call, so it must be a ShoppingListProduct or the
        // click throws ClassCastException; after the cast, Kotlin smart-casts item, which lets the
        // check below read shortProduct.
        val action = ProductFromListDelegate.DeleteProductAction(
            delegate = delegate,
            item = item as ShoppingListProduct,
        )
        holder.ageRestrictionCheck.invokeBlockWithCheck(
            isAdultHolder = item.shortProduct,
            clickListener = action,
        )
    }
}
