package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.FilterViewHolder
import ru.sylavan.app.presentation.hardupdate.HardUpdateFragment
import ru.sylavan.app.extension.android.app.openAppMarket

class HardUpdateClickListener(val target: Any, val type: Int): View.OnClickListener {
    /**
     * Type 0 needs a FilterViewHolder, type 1 a lambda, and any other type a HardUpdateFragment.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val h = target as FilterViewHolder
                // v!! throws if the click arrives with a null view.
                h.onViewClick?.invoke(v!!, h.item)
            }


            1 -> {
                val l = target as (() -> Unit)
                l()
            }


            else -> {
                val f = target as HardUpdateFragment
                // The confirm click is tracked before the app market opens.
                f.appViewModel.trackHardUpdateConfirmClick()
                f.requireActivity().openAppMarket()
            }
        }
    }
}
