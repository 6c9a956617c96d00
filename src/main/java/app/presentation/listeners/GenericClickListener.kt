package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CategoryViewHolder
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet

// type selects which of the shared click handlers runs
class GenericClickListener(val target: Any,
                           val type: Int): View.OnClickListener {
    /**
     * Each type expects a different target; a mismatched pair throws ClassCastException on click.
     */
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val holder = target as CategoryViewHolder
                holder.onViewClick?.invoke(holder.binding.categoryContainer, holder.item)
            }


            1 -> {
                // The cast to a function type is unchecked, so a wrong target fails only when action is
                // called.
                val action = target as (() -> Unit)
                action()
            }


            else -> {
                val sheet = target as MessageBottomSheet
                // The secondary callback runs before dismiss, and the sheet is dismissed even when
                // no callback is set.
                sheet.secondaryButtonCallback?.invoke()
                sheet.dismiss()
            }
        }
    }
}
