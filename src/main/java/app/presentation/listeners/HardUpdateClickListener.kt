/*
 * Clicks are routed by type. Type 0 passes the clicked view and item to a filter holder's
 * callback, and 1 runs a plain function. Any other type records the hard-update confirmation and
 * opens the app market from the fragment's activity.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.FilterViewHolder
import ru.sylavan.app.presentation.hardupdate.HardUpdateFragment
import ru.sylavan.app.extension.android.app.openAppMarket

class HardUpdateClickListener(val target: Any, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = target as FilterViewHolder
                holder.onViewClick?.invoke(v!!, holder.item)
            }


            1 -> {
                val action = target as (() -> Unit)
                action()
            }


            else -> {
                val fragment = target as HardUpdateFragment
                fragment.appViewModel.trackHardUpdateConfirmClick()
                fragment.requireActivity().openAppMarket()
            }
        }
    }
}
