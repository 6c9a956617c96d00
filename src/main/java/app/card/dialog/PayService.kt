package app.card.dialog

import androidx.fragment.app.o_2
import ru.sylavan.app.presentation.card.ds.CardFragmentDS

/**
 * The members match CardDsDialogListener exactly, so one implementation can serve both interfaces.
 */
interface PayService {

    fun showDialog(fragmentManager: o_2, title: String, message: String)

    fun onAction(action: CardFragmentDS.Action.PayClientCallback)
}
