/*
 * Handles a row click by building a CheckedQuantityAction for the holder and delegate, then
 * passing it to the holder's age-restriction check together with the item's short product.
 */
package cartadapter

import android.view.View
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductFromListDelegate

internal class ProductAgeCheckBuyClickListener(
    private val holder: ProductFromListDelegate.ViewHolder,
    private val delegate: ProductFromListDelegate,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = ProductFromListDelegate.CheckedQuantityAction(
            holder = holder,
            delegate = delegate,
        )
        // Whether the action runs is decided by invokeBlockWithCheck, using the short product it
        // receives.
        holder.ageRestrictionCheck.invokeBlockWithCheck(
            isAdultHolder = holder.item.shortProduct,
            clickListener = action,
        )
    }
}
