package unnamed

import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.presentation.profile.receivers.ReceiverInfoDialog
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * The receivers list's item actions: action 0 deletes the receiver, 1 opens it for editing.
 */
class ReceiversItemClickListener(
    private val action: Int,
    private val fragment: ReceiversFragment
) : (Receiver) -> Unit {
    override fun invoke(receiver: Receiver) {
        when (action) {
            0 -> receiver.id?.let { fragment.viewModel.deleteReceiver(it) }
            else -> ReceiverInfoDialog.show(fragment.childFragmentManager, receiver, fragment::onReceiverUpdated)
        }
    }
}
