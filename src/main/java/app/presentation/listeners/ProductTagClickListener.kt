/*
 * Forwards a click by type: type 0 reports the view and holder's item to onViewClick, any other
 * type runs target as a no-argument lambda.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ProductTagViewHolder

class ProductTagClickListener(val target: Any, val type: Int): View.OnClickListener {
    /**
     * Type 0 passes the clicked view itself, which must not be null.
     */
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val holder = target as ProductTagViewHolder
                // A null onViewClick skips the call silently.
                holder.onViewClick?.invoke(v!!, holder.item)
            }


            else -> {
                val action = target as (() -> Unit)
                action()
            }
        }
    }
}
