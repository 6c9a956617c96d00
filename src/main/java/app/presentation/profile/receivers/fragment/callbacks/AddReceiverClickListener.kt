package app.presentation.profile.receivers.fragment.callbacks

import android.view.View
import ru.sylavan.app.presentation.profile.receivers.ReceiverInfoDialog
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * The list's add row: opens an empty receiver form; a saved receiver joins the list.
 */
class AddReceiverClickListener(private val fragment: ReceiversFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ReceiverInfoDialog.show(fragment.childFragmentManager, null, fragment::onReceiverAdded)
    }
}
