package app.presentation.profile.receivers.fragment.callbacks

import android.view.View
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * Drops the deleted receiver from the list; the last one gone shows the empty view instead.
 */
class ReceiverDeletedObserver(private val fragment: ReceiversFragment) : (String) -> Unit {
    override fun invoke(receiverId: String) {
        fragment.receiversAdapter.removeItem(receiverId)
        if (fragment.receiversAdapter.itemCount == 0) {
            fragment.binding.recycler.visibility = View.GONE
            fragment.binding.clNoReceivers.visibility = View.VISIBLE
        }
    }
}
