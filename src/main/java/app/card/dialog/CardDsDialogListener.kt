package app.card.dialog

import androidx.fragment.app.o_2
import ru.sylavan.app.presentation.card.ds.CardFragmentDS

/**
 * The members match PayService exactly, so one class can implement both interfaces with a single
 * pair of methods.
 */
interface CardDsDialogListener {

    fun showDialog(fragmentManager: o_2, title: String, message: String)

    fun onAction(action: CardFragmentDS.Action.PayClientCallback)
}
