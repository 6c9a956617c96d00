package app.presentation.profile.receivers.fragment.callbacks

import android.view.View
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * Fills the list with the fetched receivers, or shows the empty view when there are none.
 */
class ReceiversObserver(private val fragment: ReceiversFragment) : (List<Receiver>) -> Unit {
    override fun invoke(receivers: List<Receiver>) {
        fragment.receiversAdapter.addList(receivers)
        fragment.binding.recycler.visibility = if (receivers.isEmpty()) View.GONE else View.VISIBLE
        fragment.binding.clNoReceivers.visibility = if (receivers.isEmpty()) View.VISIBLE else View.GONE
    }
}
