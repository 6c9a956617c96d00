/*
 * Forwards a click by type: type 0 reports the holder's suggestion container and item to its
 * onViewClick, whatever view was clicked.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.HorizontalCategorySuggestionViewHolder

class SuggestionClickListener(val target: Any, val type: Int): View.OnClickListener {
    /**
     * Any type other than 0 treats target as a lambda.
     */
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val holder = target as HorizontalCategorySuggestionViewHolder
                // v is not used, so a null clicked view is fine for this type.
                holder.onViewClick?.invoke(holder.binding.suggestionContainer, holder.item)
            }


            else -> {
                val action = target as (() -> Unit)
                action()
            }
        }
    }
}
