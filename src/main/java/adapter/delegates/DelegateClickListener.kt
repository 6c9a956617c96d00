/*
 * Routes clicks from two kinds of adapter rows through one View.OnClickListener, choosing by type
 * how to read first and second. Type 0 expects a callback and a SearchBrand holder and passes on
 * the brand. Any other type expects a ProductFromListDelegate holder and delegate, and hands the
 * product with an ItemClickAction to the holder's ageRestrictionCheck.
 */
package adapter.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductFromListDelegate
import ru.sylavan.app.presentation.search.model.SearchBrand

/**
 * Shared click listener: type 0 handles a search brand click,
 * any other type handles a product click in the shopping list.
 */
class DelegateClickListener(
    val type: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    /**
     * The casts run at click time, so a type that does not match its arguments throws
     * ClassCastException only when the row is tapped.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val clickListener = first as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val holder = second as AdapterDelegateViewBindingViewHolder<SearchBrand, *>
                clickListener(holder.item.brand)
            }
            else -> {
                val holder = first as ProductFromListDelegate.ViewHolder
                val delegate = second as ProductFromListDelegate
                holder.ageRestrictionCheck.invokeBlockWithCheck(
                    holder.item.shortProduct,
                    ProductFromListDelegate.ItemClickAction(holder, delegate)
                )
            }
        }
    }
}
