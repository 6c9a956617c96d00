/*
 * Handles a row click by building an ItemClickAction for the holder and delegate, then passing it
 * to the holder's age-restriction check together with the item's short product.
 */
package cartadapter

import android.view.View
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductFromListDelegate

internal class ProductAgeCheckCartClickListener(
    private val holder: ProductFromListDelegate.ViewHolder,
    private val delegate: ProductFromListDelegate,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = ProductFromListDelegate.ItemClickAction(
            holder = holder,
            delegate = delegate,
        )
        // This method only hands the action over; running it is left to invokeBlockWithCheck.
        holder.ageRestrictionCheck.invokeBlockWithCheck(
            isAdultHolder = holder.item.shortProduct,
            clickListener = action,
        )
    }
}
