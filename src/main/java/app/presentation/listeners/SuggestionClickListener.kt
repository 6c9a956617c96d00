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
                val h = target as HorizontalCategorySuggestionViewHolder
                h.onViewClick?.invoke(h.binding.suggestionContainer, h.item)
            }


            else -> {
                val l = target as (() -> Unit)
                l()
            }
        }
    }
}
